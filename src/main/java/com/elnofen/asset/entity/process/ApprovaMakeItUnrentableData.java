/*
 * Read-only wrapper whose payload sits at getProcessData().getData(). Either level is null when
 * the response omits it, so check both before reading ids or pauseReason.
 */
package com.elnofen.asset.entity.process;

import java.util.ArrayList;

public class ApprovaMakeItUnrentableData {
    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public static class ProcessDataBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Declared as ArrayList rather than List, so a mapper has to build that concrete type.
             */
            private ArrayList<String> ids;
            private String pauseReason;

            public ArrayList<String> getIds() {
                return ids;
            }

            public String getPauseReason() {
                return pauseReason;
            }
        }
    }
}
