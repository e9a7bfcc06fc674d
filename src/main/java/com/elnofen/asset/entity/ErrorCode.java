/*
 * Two-level tree of code entries: the root holds ChildrenBeanX items, each with a code, name and
 * val plus its own list of ChildrenBean leaves that carry the same three strings. Leaves have no
 * children field, so the nesting stops at two levels.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class ErrorCode {
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX {
        /**
         * Nothing here initialises this list, so it may be null for an entry with no leaves.
         */
        private List<ChildrenBean> children;
        private String code;
        private String name;
        private String val;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public static class ChildrenBean {
            private String code;
            private String name;
            private String val;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
