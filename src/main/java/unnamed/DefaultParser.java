/*
 * Identifies an image format by comparing fixed byte prefixes at the start of a header buffer. It
 * checks the formats in a set order and returns the first match. getCode reports 12 as the number
 * of header bytes a caller should supply, which is the most any check reads.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Tells the common image formats (JPEG, PNG, GIF, BMP, WebP) from the first bytes of an image;
 * headerSize is the most bytes it needs.
 */
public class DefaultParser implements NamedConstant.Decoder {
    public static final NamedConstant JPEG = new NamedConstant("JPEG", "jpeg");
    public static final NamedConstant PNG = new NamedConstant("PNG", "png");
    public static final NamedConstant GIF = new NamedConstant("GIF", "gif");
    public static final NamedConstant BMP = new NamedConstant("BMP", "bmp");
    public static final NamedConstant WEBP = new NamedConstant("WEBP", "webp");

    private static final byte[] JPEG_HEADER = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    private static final byte[] PNG_HEADER = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    private static final byte[] GIF87_HEADER = "GIF87a".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] GIF89_HEADER = "GIF89a".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] BMP_HEADER = "BM".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] RIFF_HEADER = "RIFF".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] WEBP_HEADER = "WEBP".getBytes(StandardCharsets.US_ASCII);

    /**
     * Twelve covers the longest check: the WEBP marker is four bytes read from offset 8.
     */
    public final int headerSize = 12;

    @Override
    public int getCode() {
        return headerSize;
    }

    /**
     * Returns UNKNOWN_CONSTANT when the first size bytes of header match no format.
     */
    @Override
    public NamedConstant decode(byte[] header, int size) {
        if (startsWith(header, size, 0, JPEG_HEADER)) {
            return JPEG;
        }
        if (startsWith(header, size, 0, PNG_HEADER)) {
            return PNG;
        }
        if (startsWith(header, size, 0, GIF87_HEADER) || startsWith(header, size, 0, GIF89_HEADER)) {
            return GIF;
        }
        // Both prefixes must match, at offsets 0 and 8. For example, a size of 10 fails the second
        // test because 8 + 4 > 10, so the header falls through to the BMP test.
        if (startsWith(header, size, 0, RIFF_HEADER) && startsWith(header, size, 8, WEBP_HEADER)) {
            return WEBP;
        }
        if (startsWith(header, size, 0, BMP_HEADER)) {
            return BMP;
        }
        return NamedConstant.UNKNOWN_CONSTANT;
    }

    private static boolean startsWith(byte[] header, int size, int offset, byte[] prefix) {
        // Only the first size bytes count as available, so a prefix running past them is a
        // non-match rather than a read beyond the data.
        if (offset + prefix.length > size) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (header[offset + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
