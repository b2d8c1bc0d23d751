package sa.ixsabex.lmd.presentation.utils.scanner;

/**
 * Receives the number read by a barcode scan.
 */
public interface ScanListener {
    void onScanNumberChanged(String code);
}
