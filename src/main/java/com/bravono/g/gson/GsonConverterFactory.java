/*
 * Plugs Gson into Retrofit in both directions. A response whose declared type is String comes back
 * as the raw body text, while every other type is decoded by a Gson type adapter. Request bodies
 * are always encoded as UTF-8 JSON. One Gson instance is built in the constructor and shared by
 * every converter handed out, so its date pattern applies to both reads and writes.
 */
package com.bravono.g.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 功能描述：Converter.Factory的实现类<br/>
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Shared by all converters created here, which is possible because Gson instances are
     * thread-safe.
     */
    private final Gson gson;

    public GsonConverterFactory() {
        // java.util.Date fields are both parsed and written with this second-precision pattern.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate;
        // Uses equals, so only the exact String type takes the raw-text path; Object or
        // CharSequence still go through Gson.
        if (String.class.equals(type)) {
            delegate = new Converter<ResponseBody, Object>() {

                @Override
                public Object convert(ResponseBody body) throws IOException {
                    return parseBody(body);
                }

                public String parseBody(ResponseBody body) throws IOException {
                    // OkHttp's string() reads the whole body, decodes it by the response charset
                    // and closes the body itself.
                    String s = body.string().toString();
                    return s;
                }
            };
        } else {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            delegate = new GsonResponseConverter<>(gson, adapter);
        }
        return delegate;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every parameter type, String included, is serialized as JSON, so a String argument is
        // sent quoted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter(gson, adapter);
    }

    /**
     * 用于转换Retrofit返回来值的类
     *
     * @param <T>
     */
    class GsonResponseConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public T convert(ResponseBody body) throws IOException {
            return parseBody(body);
        }

        GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }


        /**
         * Streams the body through the adapter rather than buffering it. The finally block closes
         * the body even when read throws on malformed JSON.
         */
        public T parseBody(ResponseBody body) throws IOException {
            JsonReader jsonReader = gson.newJsonReader(body.charStream());
            try {
                T result = adapter.read(jsonReader);
                return result;
            } finally {
                body.close();
            }
        }
    }

    class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        /**
         * Labels the body with the same UTF-8 charset the writer below encodes with.
         */
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public RequestBody toRequestBody(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter out = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(out);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading
            // first would give truncated or empty JSON.
            jsonWriter.close();
            // Draining into a ByteString gives a body of fixed length that can be written more
            // than once.
            return RequestBody.create(mediaType, buffer.readByteString());
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            return toRequestBody(value);
        }
    }

}
