/*
 * Serves as the schema for a message's unknown-field set, which keeps parallel arrays of tags (b)
 * and values (c) with a count (a). The schema can read, replace or clear a flag on the set held in
 * a message's unknownFields. It writes each entry under the field number stored in its tag and
 * merges two sets into one. It also computes the serialized size and caches it on the set, so
 * later changes to the arrays are not reflected once d is filled.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.f0;
import com.google.protobuf.g0;
import com.google.protobuf.j;
import com.google.protobuf.l0;

import java.util.Arrays;

public class UnknownFieldSetLiteSchema extends f0 {

    @Override
    public void g(Object fieldsObject, l0 writer) throws CodedOutputStream.OutOfSpaceException {
        g0 fields = (g0) fieldsObject;
        // Each stored value is written under the field number taken from its tag
        for (int index = 0; index < fields.a; index++) {
            // A protobuf tag holds the field number above the low three wire-type bits, so a tag
            // of 26 gives 26 >>> 3 = 3.
            int fieldNumber = fields.b[index] >>> 3;
            Object value = fields.c[index];
            ((com.google.protobuf.e) writer).e(fieldNumber, value);
        }
    }

    @Override
    public Object e(Object first, Object second) {
        g0 fields = (g0) first;
        g0 other = (g0) second;
        // Merging with g0.f returns the first set itself; otherwise a new set of count a+a is
        // built, e.g. 2 and 3 entries give 5, with the second set's entries copied starting at
        // index 2.
        if (!other.equals(g0.f)) {
            int count = fields.a + other.a;
            int[] tags = Arrays.copyOf(fields.b, count);
            System.arraycopy(other.b, 0, tags, fields.a, other.a);
            Object[] objects = Arrays.copyOf(fields.c, count);
            System.arraycopy(other.c, 0, objects, fields.a, other.a);
            fields = new g0(count, tags, objects, true);
        }
        return fields;
    }

    @Override
    public int b(Object fieldsObject) {
        return ((g0) fieldsObject).a();
    }

    @Override
    public void h(Object fieldsObject, l0 writer) throws CodedOutputStream.OutOfSpaceException {
        ((g0) fieldsObject).c(writer);
    }

    @Override
    public Object a(Object message) {
        return ((j) message).unknownFields;
    }

    @Override
    public void d(Object message) {
        ((j) message).unknownFields.e = false;
    }

    @Override
    public void f(Object message, Object fieldsObject) {
        g0 fields = (g0) fieldsObject;
        ((j) message).unknownFields = fields;
    }

    @Override
    public int c(Object fieldsObject) {
        g0 fields = (g0) fieldsObject;
        // The size is computed once and cached in d
        int size = fields.d;
        // -1 marks a size not yet computed; any other value is returned as is.
        if (size == -1) {
            size = 0;
            for (int index = 0; index < fields.a; index++) {
                int fieldNumber = fields.b[index] >>> 3;
                qb value = (qb) fields.c[index];
                int tagsSize = CodedOutputStream.A(1) * 2;
                int numberSize = CodedOutputStream.B(2, fieldNumber) + tagsSize;
                size += CodedOutputStream.f(3, value) + numberSize;
            }
            // Storing the sum makes each later call skip the loop.
            fields.d = size;
        }
        return size;
    }
}
