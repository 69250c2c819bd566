// Stand-in for uCrop's UCrop (com.yalantis:ucrop), which Maven Central does not serve. Only the
// intent keys and result code the app uses: UCropActivity crops the image at EXTRA_INPUT_URI and writes it to
// EXTRA_OUTPUT_URI, which it also puts in its result intent.
package com.yalantis.ucrop;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    /** Result code of UCropActivity when the image can't be read or written. */
    public static final int RESULT_ERROR = 96;

    public static class Options {
        /** With true, the crop area is not tied to an aspect ratio. */
        public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
    }
}
