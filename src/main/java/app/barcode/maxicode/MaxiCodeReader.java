/*
 * Reads a MaxiCode symbol from an image that holds only the barcode. decode first checks for the
 * PURE_BARCODE hint, then sampleGrid cuts a 30-by-33 module grid out of the rectangle that
 * encloses the set pixels. The DataDecoder, created once per reader and reused, turns that grid
 * into text, raw bytes and an optional label. reset is empty.
 */
package app.barcode.maxicode;

import app.barcode.BarcodeFormat;
import app.barcode.BarcodeReader;
import app.barcode.BinaryImage;
import app.barcode.ChecksumException;
import app.barcode.DecodeHintType;
import app.barcode.DecodeResult;
import app.barcode.FormatException;
import app.barcode.NotFoundException;
import app.barcode.ResultMetadataType;
import app.barcode.ResultPoint;
import app.bits.BitMatrix;
import app.bits.DataSegment;

import app.codec.DataDecoder;

import java.util.Map;

/**
 * This implementation decodes a MaxiCode from a pure barcode image.
 */
public final class MaxiCodeReader implements BarcodeReader {
    /**
     * Shared empty array, because no symbol location is found, so results carry no corner points.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final DataDecoder decoder;

    public MaxiCodeReader() {
        decoder = new DataDecoder();
    }

    /**
     * Without hints the PURE_BARCODE hint is missing, so this always throws
     * {@link NotFoundException}.
     */
    @Override
    public DecodeResult decode(BinaryImage image)
            throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public DecodeResult decode(
            BinaryImage image,
            Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException, NotFoundException {

        // Only the pure-barcode path exists. A null map, which the one-argument decode always
        // passes, or a map without the hint stops here with no search.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix bits = sampleGrid(image.getBitMatrix());

        DataSegment dataSegment = decoder.decode(bits, hints);

        DecodeResult result = new DecodeResult(
                dataSegment.getText(),
                dataSegment.getData(),
                NO_POINTS, BarcodeFormat.MAXICODE);

        // The decoder's label is reported as the error-correction level; when the label is null,
        // no metadata is added.
        String ecLevel = dataSegment.getLabel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Maps each of the 30 columns and 33 rows of MaxiCode modules to one image pixel inside the
     * enclosing rectangle and copies its value; it throws NotFoundException when the image has no
     * rectangle.
     */
    private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {

        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        BitMatrix bits = new BitMatrix(30, 33); // MaxiCode is always 30x33
        for (int y = 0; y < 33; y++) {
            // Samples the middle of each row band. With height 66, y=0 gives (0+33)/33=1, so
            // top+1, and y=32 gives (2112+33)/33=65, so top+65.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // odd rows are shifted by half a module
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
