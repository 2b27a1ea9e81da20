/*
 * Value object holding one emoji as its UTF-16 text. It can be created from a code point, a char
 * or a string, it parcels just that string, and equality and hashing depend only on the text.
 */
package com.ixlefen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Emojicon
 */
public class Emojicon implements Parcelable {

  private String text;

  public Emojicon(Parcel in) {
    // Reads the single string that writeToParcel writes, so both must stay in the same order and
    // format.
    text = in.readString();
  }

  public Emojicon() {

  }

  public static Emojicon fromCodePoint(int codePoint) {
    Emojicon emoji = new Emojicon();
    emoji.text = codePointToString(codePoint);
    return emoji;
  }

  public static Emojicon fromChar(char ch) {
    Emojicon emoji = new Emojicon();
    emoji.text = String.valueOf(ch);
    return emoji;
  }

  public static Emojicon fromString(String emojiStr) {
    Emojicon emoji = new Emojicon();
    emoji.text = emojiStr;
    return emoji;
  }

  public static final String codePointToString(int codePoint) {
    final int charCount = Character.charCount(codePoint);
    // charCount is 2 for code points at or above 0x10000, so 0x1F436 becomes a two-char surrogate
    // pair, while 0x2600 becomes a single char.
    if (charCount == 1) {
      return String.valueOf((char) codePoint);
    } else {
      final char[] chars = Character.toChars(codePoint);
      return new String(chars);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
  }

  public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {

    @Override
    public Emojicon[] newArray(int size) {
      return new Emojicon[size];
    }

    @Override
    public Emojicon createFromParcel(Parcel in) {
      return new Emojicon(in);
    }
  };

  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    // Only the text is compared, so instances built by fromCodePoint and by fromString with the
    // same string are equal and hash alike.
    return o instanceof Emojicon && text.equals(((Emojicon) o).text);

  }

  @Override
  public int hashCode() {
    return text.hashCode();
  }
}
