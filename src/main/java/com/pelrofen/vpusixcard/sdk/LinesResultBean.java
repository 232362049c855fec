/*
 * Gson data holder for the recognizer's JSON result: ICCardUtil parses engine output into
 * LinesResultBean, edits its lines list by deduplicating and relabelling each LinesBean's
 * property, then serializes it back. Field names match the JSON keys exactly, snake_case included,
 * because Gson matches by field name by default, so renaming a field changes both parsing and
 * output. ICCardUtil reads or changes only lines and each line's text, property and poly; other
 * fields are passed through.
 */
package com.pelrofen.vpusixcard.sdk;

import java.util.List;

public class LinesResultBean {
    /**
     * barcode : 
     * detection_time : 0
     * direction_time : 0.023
     * error_code : 0
     * error_msg : 
     * height : 1256
     * property_map : ["公民身份号码","姓名","地址"]
     * rotate_angle : 180
     * stamp_time : 0.002
     * total_time : 0.026
     * width : 2490
     */

    private String barcode;
    private double detection_time;
    private double direction_time;
    /**
     * Held as a String, so a value written either quoted or as a number is read as text, and it is
     * written back quoted.
     */
    private String error_code;
    private String error_msg;
    private int height;
    private double recognition_time;
    private int rotate_angle;
    private double stamp_time;
    private double total_time;
    private int width;
    /**
     * Replaced by resultJsonCustom with the filtered property-0 list; null when the JSON has no
     * lines key, a case the caller tolerates.
     */
    private List<LinesBean> lines;
    /**
     * Label names from the engine; the relabelling does not consult them, they are only passed
     * through.
     */
    private List<String> property_map;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getDetection_time() {
        return detection_time;
    }

    public void setDetection_time(double detection_time) {
        this.detection_time = detection_time;
    }

    public double getDirection_time() {
        return direction_time;
    }

    public void setDirection_time(double direction_time) {
        this.direction_time = direction_time;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getRecognition_time() {
        return recognition_time;
    }

    public void setRecognition_time(double recognition_time) {
        this.recognition_time = recognition_time;
    }

    public int getRotate_angle() {
        return rotate_angle;
    }

    public void setRotate_angle(int rotate_angle) {
        this.rotate_angle = rotate_angle;
    }

    public double getStamp_time() {
        return stamp_time;
    }

    public void setStamp_time(double stamp_time) {
        this.stamp_time = stamp_time;
    }

    public double getTotal_time() {
        return total_time;
    }

    public void setTotal_time(double total_time) {
        this.total_time = total_time;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns the live list; removeDuplicate edits it in place through this reference.
     */
    public List<LinesBean> getLines() {
        return lines;
    }

    /**
     * Stores the given list itself, so later edits to that list show in the bean.
     */
    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    public List<String> getProperty_map() {
        return property_map;
    }

    public void setProperty_map(List<String> property_map) {
        this.property_map = property_map;
    }

    /**
     * Debug text only; Gson serialization does not use toString.
     */
    @Override
    public String toString() {
        return "LinesResultBean{" +
                "barcode='" + barcode + '\'' +
                ", detection_time=" + detection_time +
                ", direction_time=" + direction_time +
                ", error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", height=" + height +
                ", recognition_time=" + recognition_time +
                ", rotate_angle=" + rotate_angle +
                ", stamp_time=" + stamp_time +
                ", total_time=" + total_time +
                ", width=" + width +
                ", lines=" + lines +
                ", property_map=" + property_map +
                '}';
    }

    /**
     * One recognized text line, filled by Gson from each element of the lines array; ICCardUtil
     * reads instances and changes their property in place.
     */
    public static class LinesBean {
        /**
         * angle : 0
         * property : 0
         * score : 0.5
         * text : 应用程序员
         * char_candidates : [["应","忘","怒"],["用","中","十"],["程","程","两"],["序","序","序"],["员","圆","眞"]]
         * char_centers : [[1291,433],[1428,462],[1576,488],[1722,509],[1885,509]]
         * char_polygons : [[[1180,375],[1200,384],[1210,493],[1189,502]],[[1321,389],[1331,410],[1526,534],[1534,513]],[[1472,425],[1494,430],[1681,552],[1670,546]],[[1617,443],[1634,441],[1836,565],[1829,563]],[[1779,445],[1789,455],[1991,573],[1980,564]]]
         * char_scores  :[0.02,0.002,0,0.003,0.003]
         * poly : [1189,375,2003,534,1980,641,1168,481]
         */

        private int angle;
        /**
         * Category of the line; ICCardUtil groups by 0, 1 and 2, keeps only 0 lines, and may
         * overwrite them with 1 or 2.
         */
        private int property;
        private double score;
        /**
         * Compared for exact equality, and with characters 3 to 6 masked when 11 long, by
         * removeDuplicate, which needs it non-null.
         */
        private String text;
        /**
         * Per-character data, one entry per character of text in the sample; ICCardUtil does not
         * read these, they are only passed through.
         */
        private List<List<String>> char_candidates;
        private List<List<Integer>> char_centers;
        /**
         * Nested as character, then corner point, then x and y.
         */
        private List<List<List<Integer>>> char_polygons;
        private List<Double> char_scores;
        /**
         * Flat x, y pairs for the line's corners; ICCardUtil uses only the first pair, index 0 as
         * x and 1 as y, so any line it compares needs at least two values.
         */
        private List<Integer> poly;

        public int getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public int getProperty() {
            return property;
        }

        /**
         * The only setter ICCardUtil calls on a line, used to relabel candidates.
         */
        public void setProperty(int property) {
            this.property = property;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<List<String>> getChar_candidates() {
            return char_candidates;
        }

        public void setChar_candidates(List<List<String>> char_candidates) {
            this.char_candidates = char_candidates;
        }

        public List<List<Integer>> getChar_centers() {
            return char_centers;
        }

        public void setChar_centers(List<List<Integer>> char_centers) {
            this.char_centers = char_centers;
        }

        public List<List<List<Integer>>> getChar_polygons() {
            return char_polygons;
        }

        public void setChar_polygons(List<List<List<Integer>>> char_polygons) {
            this.char_polygons = char_polygons;
        }

        public List<Double> getChar_scores() {
            return char_scores;
        }

        public void setChar_scores(List<Double> char_scores) {
            this.char_scores = char_scores;
        }

        public List<Integer> getPoly() {
            return poly;
        }

        public void setPoly(List<Integer> poly) {
            this.poly = poly;
        }

        @Override
        public String toString() {
            return "LinesBean{" +
                    "angle=" + angle +
                    ", property=" + property +
                    ", score=" + score +
                    ", text='" + text + '\'' +
                    ", char_candidates=" + char_candidates +
                    ", char_centers=" + char_centers +
                    ", char_polygons=" + char_polygons +
                    ", char_scores=" + char_scores +
                    ", poly=" + poly +
                    '}';
        }
    }
}
