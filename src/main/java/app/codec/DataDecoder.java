/*
 * Corrects and extracts the payload from a scanned code's bit matrix. CodewordReader turns the
 * image into bytes. The first 20 bytes are corrected as one Reed-Solomon block of 10 data and 10
 * error-correction bytes. The low four bits of the corrected first byte then choose the layout of
 * the rest. Flags 2 to 4 and flag 5 use different data/error-correction splits, and each is
 * corrected as two interleaved halves; any other flag is a format error.
 */
package app.codec;

import app.bits.BitMatrix;
import app.bits.DataSegment;

import java.util.Map;

import reedsolomon.GaloisField;
import reedsolomon.RsDecodeException;
import reedsolomon.RsDecoder;
import scanner.BadFormatException;
import scanner.ChecksumMismatchException;

public final class DataDecoder {

    private final RsDecoder decoder =
            new RsDecoder(GaloisField.CODEWORD_FIELD);

    // mode 0: every byte, 1: even positions only, 2: odd positions only
    private void decodeSection(byte[] bytes, int offset, int dataBytes, int ecBytes, int mode)
            throws ChecksumMismatchException {

        int totalBytes = dataBytes + ecBytes;
        // Interleaved modes keep every other byte, so the array and the error-correction count are
        // halved. With 84+40 bytes, each half has 62 values and 20 error-correction symbols. Mode
        // 1 keeps even i and mode 2 keeps odd i.
        int[] values = new int[totalBytes / ((mode == 0) ? 1 : 2)];

        int index = 0;
        for (int i = 0; i < totalBytes; i++) {
            if (mode == 0 || (i % 2 == (mode - 1))) {
                values[index++] = bytes[offset + i] & 0xFF;
            }
        }

        try {
            decoder.decode(values, ecBytes / ((mode == 0) ? 1 : 2));
        } catch (RsDecodeException ex) {
            throw ChecksumMismatchException.instance();
        }

        // Only data positions are written back, because later steps copy data bytes only and the
        // corrected error-correction symbols are dropped.
        index = 0;
        for (int i = 0; i < dataBytes; i++) {
            if (mode == 0 || (i % 2 == (mode - 1))) {
                bytes[offset + i] = (byte) values[index++];
            }
        }
    }

    public DataSegment decode(BitMatrix image, Map hints)
            throws ChecksumMismatchException, BadFormatException {

        byte[] readBytes = new CodewordReader(image).readCodewords();


        decodeSection(readBytes, 0, 10, 10, 0);
        // The flag is read after the header block is corrected, so the corrected value picks the
        // layout.
        int flag = readBytes[0] & 0x0F;

        int dataBlockCount;

        if (flag == 2 || flag == 3 || flag == 4) {
            decodeSection(readBytes, 20, 84, 40, 1);
            decodeSection(readBytes, 20, 84, 40, 2);
            dataBlockCount = 94;
        } else if (flag == 5) {
            decodeSection(readBytes, 20, 68, 56, 1);
            decodeSection(readBytes, 20, 68, 56, 2);
            dataBlockCount = 78;
        } else {
            throw BadFormatException.instance();
        }

        byte[] correctedBytes = new byte[dataBlockCount];
        System.arraycopy(readBytes, 0, correctedBytes, 0, 10);
        // For flag 5, the 78-byte result takes bytes 0 to 9 and then 68 bytes from offsets 20 to
        // 87. Header error-correction bytes 10 to 19 and everything past 87 are left out.
        System.arraycopy(readBytes, 20, correctedBytes, 10, correctedBytes.length - 10);

        return PayloadParser.decode(correctedBytes, flag);
    }
}
