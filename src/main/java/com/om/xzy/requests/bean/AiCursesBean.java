/*
 * The outer class only scopes ListDTOX, whose list holds ListDTO entries, each with read-only
 * content and a public selected flag.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class AiCursesBean {

    public static class ListDTOX {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String content;
            public boolean selected;

            public String getContent() {
                return content;
            }
        }
    }
}
