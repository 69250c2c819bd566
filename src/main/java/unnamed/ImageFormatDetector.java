/*
 * Identifies an image format by reading the first bytes of a stream into a buffer. Those bytes go
 * first to a built-in default parser, then to any extra parsers in list order, and the first
 * answer other than UNKNOWN_CONSTANT wins. A lazily created shared instance serves the static
 * entry points. The buffer length maxHeaderLength must cover every parser, so
 * updateMaxHeaderLength has to be called again whenever parsers changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public class ImageFormatDetector {

    @Nullable
    public static ImageFormatDetector instance = null;
    @Nullable
    public List<NamedConstant.Decoder> parsers;

    public final DefaultParser defaultParser = new DefaultParser();
    /**
     * Starts from the default parser's headerSize and is raised to the largest getCode() value
     * among the extra parsers.
     */
    public int maxHeaderLength;

    public ImageFormatDetector() {
        updateMaxHeaderLength();
    }

    public static NamedConstant determineFormat(InputStream inputStream) throws IOException {
        return getInstance().determineFormatInternal(inputStream);
    }

    private NamedConstant determineFormatInternal(InputStream inputStream)
            throws IOException {
        Objects.requireNonNull(inputStream);
        // headerSize below is the number of bytes actually read, which can be smaller than the
        // buffer for short streams; the parsers receive that count.
        byte[] imageHeaderByteArray = new byte[maxHeaderLength];

        int headerSize = readHeaderFromStream(
                maxHeaderLength,
                inputStream,
                imageHeaderByteArray);

        NamedConstant set = defaultParser.decode(imageHeaderByteArray, headerSize);

        if (set != NamedConstant.UNKNOWN_CONSTANT) {
            return set;
        }

        // An extra parser may return null as well as UNKNOWN_CONSTANT, and both mean the next
        // parser is tried.
        if (parsers != null) {
            for (NamedConstant.Decoder parser : parsers) {
                set = parser.decode(
                        imageHeaderByteArray,
                        headerSize
                );
                if (set != null && set != NamedConstant.UNKNOWN_CONSTANT) {
                    return set;
                }
            }
        }

        return NamedConstant.UNKNOWN_CONSTANT;
    }

    /**
     * An IOException is passed to GeneralUtils.propagate and, if that returns, rethrown wrapped in
     * a RuntimeException, so callers see only unchecked exceptions.
     */
    public static NamedConstant determineFormatOrThrow(InputStream inputStream) {
        try {
            return determineFormat(inputStream);
        } catch (IOException ioe) {
            GeneralUtils.propagate(ioe);
            throw new RuntimeException(ioe);
        }
    }

    private int readHeaderFromStream(
            int maxHeaderLength,
            final InputStream is,
            byte[] imageHeaderByteArray)
            throws IOException {
        GeneralUtils.checkArgument(Boolean.TRUE);

        // When the stream supports mark, it is reset after reading, so a later decoder starts at
        // byte 0. Without mark support, the header bytes are consumed.
        if (is.markSupported()) {
            try {
                is.mark(maxHeaderLength);
                return StreamUtils.read(
                        is,
                        imageHeaderByteArray,
                        0,
                        maxHeaderLength);
            } finally {
                is.reset();
            }
        } else {
            return StreamUtils.read(
                    is,
                    imageHeaderByteArray,
                    0,
                    maxHeaderLength);
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ImageFormatDetector getInstance() {
        if (instance == null) {
            instance = new ImageFormatDetector();
        }
        return instance;
    }

    public final void updateMaxHeaderLength() {
        maxHeaderLength = defaultParser.headerSize;

        if (parsers == null) {
            return;
        }
        for (NamedConstant.Decoder parser : parsers) {
            maxHeaderLength = Math.max(maxHeaderLength, parser.getCode());
        }
    }
}
