/*
 * Wraps a ResponseBody so that reading it reports progress. The constructor passes the total
 * length to onStart; content type and length are taken straight from the delegate. source()
 * returns a buffered source in which every read adds its byte count to a running total and calls
 * onProgress. The listener may be null, in which case no callbacks are made.
 */
package com.bravono.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Description :响应体 进度回调
 */
public class ProgressRequestBody extends ResponseBody{

    //实际响应体
    private final ResponseBody delegate;
    //进度回调
    private final ProgressRequestBody.ProgressListener listener;
    //包装成自己的buffer
    private BufferedSource bufferedSource;

    public ProgressRequestBody(ResponseBody delegate, ProgressRequestBody.ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        //开始监听
        if (this.listener != null) {
            // The length comes from the delegate, so onStart receives -1 when OkHttp does not know
            // the body's size.
            listener.onStart(contentLength());
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so repeated source() calls share a single stream
        // and a single running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // This total counts across all reads, and the -1 end-of-stream result adds nothing.
            // Example: a 1,000-byte body read as 600, then 400, then -1 reports 600, then 1000,
            // then 1000 with done true.
            long totalBytes = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                //read() returns the number of bytes read,or -1 if this source is exhausted
                totalBytes += bytesRead != -1 ? bytesRead : 0;
                //notify listener of progress
                if (listener != null) {
                    listener.onProgress(totalBytes, bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    public interface ProgressListener {
        void onStart(long totalBytes);

        void onProgress(long progress, boolean done);
    }
}
