// Stand-in for android.device.ScanManager, the barcode scanner API of Urovo handheld devices,
// which ships only with those devices. There is no scanner here, so it scans nothing.
package android.device;

/**
 * Handheld barcode scanner. Nothing is ever decoded, so no scan broadcast is ever sent.
 */
public class ScanManager {

    /**
     * Returns false: there is no scanner to open.
     */
    public boolean openScanner() {
        return false;
    }

    public boolean switchOutputMode(int mode) {
        return false;
    }

    /**
     * Returns one null value per requested parameter id, as no parameter is known here.
     */
    public String[] getParameterString(int[] idBuffer) {
        return new String[idBuffer.length];
    }

    public boolean stopDecode() {
        return false;
    }

    public boolean closeScanner() {
        return false;
    }
}
