/*
 * Serializable holder for author data, with one nested AuthorInfo carrying a_id, a_name and
 * disp_a_kind.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class AuthorContents implements Serializable {

    public AuthorInfo author_info;

    public static class AuthorInfo implements Serializable {
        public int a_id;
        public String a_name;
        public String disp_a_kind;
    }
}
