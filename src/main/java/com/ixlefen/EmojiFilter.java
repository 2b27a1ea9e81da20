/*
 * Removes the UTF-16 units that isValidChar flags: surrogate halves, control characters other than
 * U+0000, tab, newline and carriage return, and U+FFFE and U+FFFF. containsInvalidChars stops at
 * the first flagged unit, and stripInvalidChars rebuilds the string only when that check finds
 * one; otherwise it returns the same instance.
 */
package com.ixlefen;

public class EmojiFilter {

  /**
   * 过滤不支持的emoji字符
   * */
  public static String stripInvalidChars(String content) {

    // A null content throws NullPointerException inside containsInvalidChars, before anything is
    // copied.
    if (containsInvalidChars(content)) {
      StringBuilder sb = null;
      int len = content.length();
      for (int i = 0; i < len; i++) {
        char character = content.charAt(i);

        // 高低位
        if (!isValidChar(character)) {

          if (sb == null) {
            sb = new StringBuilder(content.length());
          }
          sb.append(character);
        }

      }

      // sb stays null when every unit was flagged, for example an input made only of surrogate
      // pairs, so the result is the empty string.
      if (sb == null) {
        content = "";
      } else if (sb.length() != len) {
        content = sb.toString();
      }
    }
    return content;
  }

  /**
   * 校验emoji字符
   * */
  public static boolean containsInvalidChars(String content) {
    boolean contains = false;

    int len = content.length();
    for (int i = 0; i < len; i++) {
      char character = content.charAt(i);
      // 高低位
      if (isValidChar(character)) {
        contains = true;
        break;
      }

    }
    return contains;
  }


  /**
   * 判断字符是否位于合法字符范围之外，是则返回true。拿基本多语言来说，合法范围是U+0000到U+D7FF和U+E000到U+FFFD。
   * U+10000到U+10FFFF(字符表中序号)其4非字节表示（8个16进制）来表达是高低位举例来说：U+1D30E是由D834 DF0E来表达的
   * 
   * @param character 字符表中序号
   */
  private static boolean isValidChar(char character) {

    // Surrogate units 0xD800 to 0xDFFF fall between the two accepted BMP ranges, so a unit such as
    // 0xD83D is flagged, and every half of a supplementary-plane emoji is removed.
    return !(character == 0x0 || character == 0x9 || character == 0xA || character == 0xD || (character >= 0x20 && character <= 0xD7FF)
        || (character >= 0xE000 && character <= 0xFFFD) || (character >= 0x10000 && character <= 0x10FFFF));
  }

}
