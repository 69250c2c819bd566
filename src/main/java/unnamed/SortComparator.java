package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;

public final class SortComparator implements Comparator {

    /**
     * Mode 0 orders files by name, descending. Any other mode orders byte order marks by length,
     * longest first, as BOMInputStream tries them.
     */
    public static final SortComparator FILE_NAME_DESC = new SortComparator(0);
    public static final SortComparator BOM_ORDER = new SortComparator(1);

    public SortComparator(int n) {
        mode = n;
    }

    @Override
    public int compare(final Object obj1, final Object obj2) {
        switch (mode) {
            case 0:
                final File file1 = (File) obj1;
                final File file2 = (File) obj2;
                // Reading the field makes sure FileStorage is initialized.
                Charset charset = FileStorage.charset;
                // The operands are swapped for descending order, so "b.txt" sorts before "a.txt".
                return file2.getName().compareTo(file1.getName());
            default:
                return Integer.compare(((ByteOrderMark) obj2).length(), ((ByteOrderMark) obj1).length());
        }
    }

    public final int mode;
}
