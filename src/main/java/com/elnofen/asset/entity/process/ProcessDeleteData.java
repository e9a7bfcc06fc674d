/*
 * Gson decodes the ASSET_DELETE business data into this nesting. ApprovalDetailModelImp.show()
 * hands the whole object on, and readers walk processData, then data, to reach deleteTime and the
 * ids list; any level can be null when absent.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ProcessDeleteData {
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
            private String deleteTime;
            private List<String> ids;

            public String getDeleteTime() {
                return deleteTime;
            }

            public List<String> getIds() {
                return ids;
            }
        }
    }
}
