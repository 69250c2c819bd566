/*
 * Maps the file extensions mkv and glb to MIME type strings for lookup by extension.
 */
package unnamed;

import java.util.Map;

public class MimeTypes {
    public static final Map<String, String> EXTENSION_MIME_TYPES = ImmutableHashMap.of("mkv", "video/x-matroska", "glb", "model/gltf-binary");
}
