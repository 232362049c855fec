/*
 * Field holder that Gson fills from one iFlytek JSON result; IflySpeechManage walks its nested ws
 * and cw lists.
 */
package com.prisalin.honeypot.courier.widget.iflyspeech;

import java.util.ArrayList;

public class IflySpeechBean {
    public int sn;
    public boolean ls;
    public int bg;
    public int ed;
    public ArrayList<WsInfo> ws;

    public class WsInfo {
        public int bg;
        public ArrayList<CwInfo> cw;

        public class CwInfo {
            public int sc;
            public String w;
        }
    }
}
