/*
 * Static helpers with no shared state. They check image size against a resize target, read
 * little-endian fields and WebP VP8/VP8L headers from streams, and do small geometry and easing
 * math. They also format messages, check preconditions, build Kotlin-style lists and maps, walk
 * and delete file trees, and rethrow throwables without checked declarations.
 */
package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.EncodedImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class GeneralUtils {

    /**
     * Both sides are scaled by scaleUp before the comparison, and a null target means at least
     * 2048 on each side. For example, 1536 scales to 2048, so a 1536x1536 image passes with a null
     * target.
     */
    public static boolean isBigEnough(int originalWidth, int originalHeight, ResizeOptions target) {
        if (target == null) {
            return scaleUp(originalWidth) >= 2048 && scaleUp(originalHeight) >= 2048;
        } else {
            return scaleUp(originalWidth) >= target.width && scaleUp(originalHeight) >= target.height;
        }
    }

    public static boolean isBigEnoughImage(EncodedImage image, ResizeOptions target) {
        if (image == null) return false;
        int rotation = image.getRotationAngle();
        // At 90 or 270 degrees the stored width and height are swapped, so the check sees the
        // image as it will be shown.
        if (rotation == 90 || rotation == 270) {
            return isBigEnough(image.getHeight(), image.getWidth(), target);
        } else {
            return isBigEnough(image.getWidth(), image.getHeight(), target);
        }
    }

    /**
     * Multiplies by about 4/3 and truncates toward zero. For example, 300 becomes 400.
     */
    public static int scaleUp(int original) {
        return (int) (original * 1.3333334F);
    }

    /**
     * EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value, including
     * the mirrored ones, gives 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        switch(exifOrientation) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            default:
                return 0;
        }
    }

    /**
     * The first byte read is the low byte, so the bytes 0x34, 0x12 give 0x1234. At end of stream,
     * read returns -1, which the cast and mask turn into 0xFF rather than an error.
     */
    public static int readLittleEndianShort(InputStream is) throws IOException {
        byte b1 = (byte) is.read();
        byte b2 = (byte) is.read();
        return ((b2 << 8) & 0xFF00) | (b1 & 0xFF);
    }

    /**
     * Reads the bytes lowest first. Masking after each shift removes the sign extension of the
     * byte, so 0x78, 0x56, 0x34, 0x12 give 0x12345678.
     */
    public static int readLittleEndianInt(InputStream is) throws IOException {
        byte b1 = (byte) is.read();
        byte b2 = (byte) is.read();
        byte b3 = (byte) is.read();
        byte b4 = (byte) is.read();
        return ((b4 << 24) & 0xFF000000) | ((b3 << 16) & 0xFF0000) | ((b2 << 8) & 0XFF00) | (b1 & 0xFF);
    }

    /* 最後の要素の[List]内の位置を返す */
    public static final <T> int lastIndex(List<? extends T> $this$lastIndex) {
        // Throws on a null list. An empty list gives -1.
        Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
        return $this$lastIndex.size() - 1;
    }

    /**
     * Skips 7 bytes, then requires the VP8 key-frame start code 9D 01 2A and returns null if it is
     * missing. Width and then height follow as little-endian 16-bit values and are returned
     * unmasked.
     */
    public static Pair<Integer, Integer> readVp8Dimensions(InputStream is) throws IOException {
        is.skip(7L);

        // See vp8 bitstream.
        short widthCode0 = (short) (is.read() & 0xFF);
        short widthCode1 = (short) (is.read() & 0xFF);
        short widthCode2 = (short) (is.read() & 0xFF);
        if (widthCode0 != 0x9D || widthCode1 != 0x01 || widthCode2 != 0x2A) { // startcodes.
            return null;
        }
        return new Pair<>(
                readLittleEndianShort(is),
                readLittleEndianShort(is)
        );
    }

    public static Pair<Integer, Integer> readVp8lDimensions(InputStream is) throws IOException {
        // Skip the chunk size.
        readLittleEndianInt(is);

        // 0x2F is below 0x80, so the byte cast leaves it unchanged and the comparison works.
        if ((byte) (is.read() & 0xFF) != 0x2F) { // Signature
            return null;
        }

        int byte0 = (byte) is.read() & 0xFF;
        int byte1 = (byte) is.read() & 0xFF;
        int byte2 = (byte) is.read() & 0xFF;
        int byte3 = (byte) is.read() & 0xFF;
        // Width minus one is 14 bits: the low 6 bits of byte1 above all of byte0. For example,
        // bytes FF 40 give 1 + 255 = 256.
        int width = 1 + (((byte1 & 0x3F) << 8) | byte0);
        // Height minus one is 14 bits, lowest bits first: the top 2 bits of byte1, then byte2,
        // then the low 4 bits of byte3. For example, bytes 40 00 00 give 1 + 1 = 2.
        int height = 1 + (((byte3 & 0xF) << 10) | (byte2 << 2) | ((byte1 & 0xC0) >> 6));
        return new Pair<>(width, height);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /* 点から矩形の最も遠い角までの距離 */
    public static float maxDistanceToCorners(float x, float y, float left, float top, float right, float bottom) {
        float topLeftDist = distance(x, y, left, top);
        float topRightDist = distance(x, y, right, top);
        float bottomRightDist = distance(x, y, right, bottom);
        float bottomLeftDist = distance(x, y, left, bottom);

        float max;
        // The comparisons are strict, so a tie falls through to a later branch, which returns the
        // same distance.
        if (topLeftDist > topRightDist && topLeftDist > bottomRightDist && topLeftDist > bottomLeftDist) { // top-left
            max = topLeftDist;
        } else if (topRightDist > bottomRightDist && topRightDist > bottomLeftDist) { // top-right
            max = topRightDist;
        } else if (bottomRightDist > bottomLeftDist) { // bottom-right
            max = bottomRightDist;
        } else { // bottom-left
            max = bottomLeftDist;
        }

        return max;
    }

    /* フォーマットと引数から1つのメッセージ文字列のフォーマット */
    public static String formatMessage(String template, Object... args) {
        // A null template becomes the text "null".
        template = String.valueOf(template);

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Each %s is replaced by the next argument in order. Any placeholders left after the
            // arguments run out stay as literal %s.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Wraps the exception in a Result.Failure and throws if the exception is null.
     */
    public static Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static void throwOnFailure(Object $this$throwOnFailure) {
        // A Result.Failure has its exception rethrown unchecked; any other value returns normally.
        if ($this$throwOnFailure instanceof Result.Failure) throw rethrow(((Result.Failure)$this$throwOnFailure).e);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwUnknownLibrary(String name) {
        throw new IllegalArgumentException("Unknown library: " + name);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * A null Boolean counts as passing; only an explicit false throws.
     */
    public static void checkArgument(Boolean expression) {
        if (expression != null && !expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Requires length, start and offset to be non-negative, start + length to be at most
     * fieldName, and offset + length to be at most size.
     */
    public static void checkBounds(int start, int size, int offset, int length, int fieldName) {
        checkArgument(length >= 0);
        checkArgument(start >= 0);
        checkArgument(offset >= 0);
        checkArgument(start + length <= fieldName);
        checkArgument(offset + length <= size);
    }

    public static boolean bytesMatch(byte[] bytes, String matchString) {
        if (bytes.length != matchString.length()) {
            return false;
        }

        for (int i = 0; i < bytes.length; i++) {
            // Each byte is compared with the char code. A char is never negative, so any byte of
            // 0x80 or above never matches.
            if (matchString.charAt(i) != bytes[i]) {
                return false;
            }
        }

        return true;
    }

    public static int clampToRange(int fixedStart , int fixedEnd, int pointer){
        // Gives pointer minus fixedStart, clamped to [0, fixedEnd]. With fixedStart 10 and
        // fixedEnd 5, a pointer of 12 gives 2, 20 gives 5 and 3 gives 0.
        return Math.min(Math.max(0, pointer - fixedStart) , fixedEnd);
    }

    public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
        // The same reference, including two nulls, is equal. Otherwise null sorts before any
        // value.
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            return ((Comparable) a).compareTo(b);
        }
    }

    public static float easeInOutCubic(float t, float b, float c, float d) {
        // t is rescaled so that 0..d maps to 0..2. At t = d/2 the second branch runs with t = -1
        // and returns b + c/2.
        t /= d / 2f;
        if (t < 1f) return c / 2f * t * t * t + b;
        t -= 2f;
        return c / 2f * (t * t * t + 2) + b;
    }

    public static int readThreeBytes(InputStream is) throws IOException {
        byte b1 = (byte) (is.read() & 0xFF);
        byte b2 = (byte) (is.read() & 0xFF);
        byte b3 = (byte) (is.read() & 0xFF);
        // A 24-bit little-endian value, so 0x56, 0x34, 0x12 give 0x123456.
        return ((b3 << 16) & 0xFF0000) | ((b2 << 8) & 0xFF00) | (b1 & 0xFF);
    }

    /* リストの内容を[List]に変換 */
    public static final <T> List<T> normalizeList(List<? extends T> $this$normalize) {
        List<T> list;
        switch ($this$normalize.size()) {
            case 0:
                // An empty list becomes the shared EmptyList.INSTANCE and a single element an immutable
                // singleton. Larger lists are returned as the same instance, not copied.
                list = (List) EmptyList.INSTANCE;
                break;
            case 1:
                list = listOfOne($this$normalize.get(0));
                break;
            default:
                list = (List<T>) $this$normalize;
                break;
        }
        return list;
    }

    public static final <T> List<T> listOfOne(T element) {
        // Returns an immutable list that holds exactly this element.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /* 負荷係数0.75を考慮した容量を返す */
    public static final int expandCapacity(int oldCapacity) {
        // Negative input is returned unchanged. Below 3 it adds 1, below 2^30 it gives n / 0.75 +
        // 1 truncated (12 gives 17), and at 2^30 or above it gives Integer.MAX_VALUE.
        if (oldCapacity >= 0) {
            if (oldCapacity < 3) {
                oldCapacity++;
            }
            else if (oldCapacity < 1073741824) {
                oldCapacity = (int)(oldCapacity / 0.75f + 1.0f);
            }
            else {
                oldCapacity = Integer.MAX_VALUE;
            }
        }
        return oldCapacity;
    }

    public static final void checkToIndex(int $this$checkToIndex, int length) {
        // An index equal to length is allowed; only a larger one throws.
        if ($this$checkToIndex > length) {
            final StringBuilder sb = new StringBuilder();
            sb.append("toIndex (");
            sb.append($this$checkToIndex);
            sb.append(") is greater than size (");
            sb.append(length);
            sb.append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    /* null以外の要素を[ArrayList]に集める */
    public static final <T> List<T> listOfNonNull(T... elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /* ペアから要素が1つの[Map]を作る */
    public static final <K, V> Map<K, V> mapOfPair(KeyValuePair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final <K, V> Map<K, V> singletonMapOfFirst(Map<? extends K, ? extends V> $this$singletonMapOfFirst) {
        // Uses the first entry the iterator returns. An empty map makes next() throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) $this$singletonMapOfFirst.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }

    public static int hash(int seed, int data) {
        // For example, seed 0 and data 5 give 31 * 31 + 5 = 966.
        return 31 * (31 + seed) + data;
    }

    /**
     * Walks depth first. enterDirectory runs before a directory's children and exitDirectory after
     * them, even when listFiles returns null and there are no children to visit.
     */
    public static void forEachFile(File dir, FileTreeVisitor visitor) {
        visitor.enterDirectory(dir);
        File[] childFiles = dir.listFiles();
        if (childFiles != null) {
            for (File child : childFiles) {
                if (child.isDirectory()) {
                    forEachFile(child, visitor);
                } else {
                    visitor.visitFile(child);
                }
            }
        }
        visitor.exitDirectory(dir);
    }

    /* fileの中身の削除 */
    public static boolean deleteContents(File dir) {
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The &= keeps deleting after a failure, and the result ends up false if any child
                // failed.
                success &= deleteRecursively(file);
            }
        }

        return success;
    }

    /* factor適用 */
    public static float lerp(float a, float b, float position) {
        // A position of 0 gives a and 1 gives b. For example, a = 10, b = 20 and position 0.25
        // give 12.5.
        return position * b + (1f - position) * a;
    }

    public static boolean deleteRecursively(File root) {
        if (root.isDirectory()) {
            // Failures while deleting children are not reported separately. They show up only when
            // the delete of root itself fails.
            deleteContents(root);
        }
        return root.delete();
    }

    public static void propagate(Throwable th) {
        // Errors and RuntimeExceptions are rethrown unchanged. Any other throwable makes the
        // method return normally.
        if (Error.class.isInstance(th)) {
            throw rethrow(Error.class.cast(th));
        } else if (RuntimeException.class.isInstance(th)) {
            throw rethrow(RuntimeException.class.cast(th));
        }
    }

    /**
     * Because of erasure the cast to T is never checked, so any throwable leaves here without a
     * checked declaration. The return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
