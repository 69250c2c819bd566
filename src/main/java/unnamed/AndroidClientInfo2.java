package unnamed;

/**
 * The library's Android client values, under the name this package uses.
 */
public abstract class AndroidClientInfo2 extends com.google.android.datatransport.cct.internal.AndroidClientInfo {}
