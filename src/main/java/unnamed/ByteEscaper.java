/*
 * Turns a protobuf ByteString into text in the style of a C string literal. Common control
 * characters, backslash and both quote marks get named escapes, printable ASCII is copied as is,
 * and every other byte becomes a backslash and three octal digits.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteEscaper {

    /**
     * Escapes bytes like a C or Java string literal, using octal escapes for non-printable bytes.
     *
     * @param input bytes to escape
     * @return escaped string
     */
    public static String escape(ByteString input) {
        // The input size is the shortest possible output; each escape adds characters, and the
        // builder grows as needed.
        StringBuilder output = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 007:
                    output.append("\\a");
                    break;
                case '\b':
                    output.append("\\b");
                    break;
                case '\f':
                    output.append("\\f");
                    break;
                case '\n':
                    output.append("\\n");
                    break;
                case '\r':
                    output.append("\\r");
                    break;
                case '\t':
                    output.append("\\t");
                    break;
                // 0x0b is the vertical tab, written out as \v.
                case 0x0b:
                    output.append("\\v");
                    break;
                case '\\':
                    output.append("\\\\");
                    break;
                case '\'':
                    output.append("\\\'");
                    break;
                case '"':
                    output.append("\\\"");
                    break;
                default:
                    // Bytes are signed, so values 0x80 to 0xff are negative here and always take
                    // the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        output.append((char) b);
                    } else {
                        // Octal escape for all other values.
                        output.append('\\');
                        // The byte is widened with its sign, and each mask keeps only the wanted
                        // bits: 0xff is -1, giving 3, 7, 7 and so \377, while 0x01 gives \001.
                        output.append((char) ('0' + ((b >>> 6) & 3)));
                        output.append((char) ('0' + ((b >>> 3) & 7)));
                        output.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return output.toString();
    }
}
