/*
 * Splits a byte stream of AC-3, E-AC-3 or AC-4 audio into frames, writing each frame's bytes to a
 * TrackOutput and stamping each completed frame with a time. consume drives a three-state machine
 * whose state lives in fields, so it carries over between calls: it scans for a two-byte sync
 * pattern, gathers a fixed-size header and parses it through bitArray for format, frame size and
 * frame duration, then streams the rest of the frame straight through. A Format goes to the output
 * on the first header and again only when channel count, sample rate or MIME type changes.
 * Timestamps come from packetStarted and advance by one frame duration per completed frame. seek
 * drops the partial frame and the timestamp, and createTracks has to run before consume.
 */
package app.core;

public final class DolbyAudioReader implements ElementaryStreamReader {
    /**
     * The states form a cycle: FINDING_SYNC moves to READING_HEADER once both sync bytes are seen,
     * READING_HEADER moves to READING_SAMPLE once the fixed-size header is parsed, and
     * READING_SAMPLE returns to FINDING_SYNC when frameSize bytes have been written.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
    /**
     * Equals Long.MIN_VALUE + 1. timeUs holds it when no packet timestamp has arrived since
     * construction or the last seek, and packetStarted ignores incoming timestamps with this
     * value.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int TRACK_TYPE_AUDIO = 1;

    public final String language;
    // 1 reads AC-4, any other value reads AC-3 / E-AC-3
    public final int variant;
    /**
     * Bit reader used for header parsing; headerBuffer is constructed from its data array, and
     * consume copies header bytes into headerBuffer.data before reading them through this reader.
     */
    public final ParsableBitArray bitArray;
    public final ParsableByteArray headerBuffer;
    /**
     * Assigned only in createTracks; both consume paths check it is non-null first.
     */
    public TrackOutput output;
    /**
     * Last Format sent to output, or null before the first header; each new header is compared
     * with it, and its sampleRate is the divisor for the frame duration.
     */
    public Format format;
    public String trackId;
    /**
     * Presentation time of the next completed frame, in microseconds; each frame emitted with
     * metadata moves it forward by sampleDurationUs.
     */
    public long timeUs;
    public int state;
    /**
     * Bytes of the current frame gathered so far, counting the two sync bytes and the header; it
     * keeps counting in READING_SAMPLE, so a frame ends when it reaches frameSize.
     */
    public int headerPosition;
    /**
     * Total length in bytes of the current frame, header included, as given by the parsed header.
     */
    public int frameSize;
    /**
     * Sample count times one million over the sample rate; 1536 samples at 48000 Hz give 32000.
     */
    public long sampleDurationUs;
    /**
     * True when the last byte scanned was the first sync byte; it survives between consume calls,
     * so a sync pair split across two buffers is still found.
     */
    public boolean matchedSyncByte;

    public DolbyAudioReader(String language, int variant) {
        this.variant = variant;
        // Any variant other than 1 gets a 128-byte header buffer, and variant 1 gets 16 bytes.
        // This branch leaves headerPosition and matchedSyncByte at their defaults of 0 and false,
        // the same values the other branch sets explicitly.
        if (variant != 1) {
            bitArray = new ParsableBitArray(128, new byte[128]);
            headerBuffer = new ParsableByteArray(bitArray.data);
            state = STATE_FINDING_SYNC;
            timeUs = TIME_UNSET;
            this.language = language;
            return;
        }
        bitArray = new ParsableBitArray(16, new byte[16]);
        headerBuffer = new ParsableByteArray(bitArray.data);
        state = STATE_FINDING_SYNC;
        headerPosition = 0;
        matchedSyncByte = false;
        timeUs = TIME_UNSET;
        this.language = language;
    }

    @Override
    public void seek() {
        // Both branches reset identically. Clearing timeUs means frames read after a seek skip
        // output.sampleMetadata until packetStarted() supplies a new timestamp.
        switch (variant) {
            case 0:
                state = STATE_FINDING_SYNC;
                headerPosition = 0;
                matchedSyncByte = false;
                timeUs = TIME_UNSET;
                return;
            default:
                state = STATE_FINDING_SYNC;
                headerPosition = 0;
                matchedSyncByte = false;
                timeUs = TIME_UNSET;
                return;
        }
    }

    /**
     * Nothing extra happens at end of input; a frame still being read never gets its
     * output.sampleMetadata call.
     */
    @Override
    public void packetFinished(boolean endOfInput) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Variant 0 runs the AC-3/E-AC-3 parser with 128-byte headers, and every other variant
        // runs the AC-4 parser with 16-byte headers. Each outer iteration handles one state and
        // leaves any remaining bytes for the next iteration, so one call can cross several frames
        // and one frame can span several calls.
        switch (variant) {
            case 0:
                // createTracks() must run before the first call, since only it assigns output.
                CollectionUtil.checkNotNull(output);
                while (data.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_READING_HEADER:
                            byte[] target = headerBuffer.data;
                            // Copies only as many bytes as the header still lacks. With
                            // headerPosition 2 and 300 bytes available, 126 bytes are copied and
                            // the other 174 stay in data for the sample state.
                            int bytesToRead = Math.min(data.bytesLeft(), 128 - headerPosition);
                            data.readBytes(target, headerPosition, bytesToRead);
                            headerPosition += bytesToRead;
                            // Parsing waits until all 128 bytes are present; a partial header is
                            // finished on a later consume call.
                            if (headerPosition == 128) {
                                bitArray.setPosition(0);
                                // startOffset is 0 right after setPosition(0). The 5-bit bsid at
                                // bit 40 is peeked and the reader rewound, so both parsers below
                                // begin at bit 0, where the two sync bytes sit.
                                int startOffset = bitArray.byteOffset * 8 + bitArray.bitOffset;
                                bitArray.skipBits(40);
                                int bsid = bitArray.readBits(5);
                                bitArray.setPosition(startOffset);
                                int sampleRate = -1;
                                String mimeType;
                                int channelCount;
                                int syncFrameSize;
                                int sampleCount;
                                int bitrate;
                                // a bsid above 10 marks an E-AC-3 syncframe
                                if (bsid > 10) {
                                    // Skips the 16 bits of the two sync bytes.
                                    bitArray.skipBits(16);
                                    int strmtyp = bitArray.readBits(2);
                                    int substreamid;
                                    // Values 0, 1 and 2 of the 2-bit strmtyp are copied into
                                    // substreamid, and 3 becomes -1; later checks on 0, 1 and 2
                                    // decide which optional fields are present.
                                    switch (strmtyp) {
                                        case 0:
                                            substreamid = 0;
                                            break;
                                        case 1:
                                            substreamid = 1;
                                            break;
                                        case 2:
                                            substreamid = 2;
                                            break;
                                        default:
                                            substreamid = -1;
                                            break;
                                    }
                                    bitArray.skipBits(3);
                                    // The 11-bit field counts 16-bit words minus one, so the size
                                    // in bytes is (value + 1) * 2; 767 gives 1536.
                                    syncFrameSize = (bitArray.readBits(11) + 1) * 2;
                                    int fscod = bitArray.readBits(2);
                                    int numBlocks;
                                    int blockCount;
                                    // When fscod is 3, a second 2-bit code picks the rate from
                                    // sampleRateByFscod2, the block count is fixed at 6 and
                                    // numBlocks is set to 3. Otherwise numBlocks is read and
                                    // mapped to a block count through its table.
                                    if (fscod == 3) {
                                        sampleRate = AudioFrameUtil.sampleRateByFscod2[bitArray.readBits(2)];
                                        numBlocks = 3;
                                        blockCount = 6;
                                    } else {
                                        numBlocks = bitArray.readBits(2);
                                        blockCount = AudioFrameUtil.blocksPerSyncframeByNumblkscod[numBlocks];
                                        sampleRate = AudioFrameUtil.sampleRateByFscod[fscod];
                                    }
                                    // Each block counts as 256 samples, so 6 blocks give
                                    // sampleCount 1536.
                                    sampleCount = blockCount * 256;
                                    // Bits per second: syncFrameSize * 8 bits over blockCount *
                                    // 256 / sampleRate seconds, which reduces to this division by
                                    // blockCount * 32. A 1536-byte frame of 6 blocks at 48000 Hz
                                    // gives 1536 * 48000 / 192 = 384000.
                                    bitrate = (syncFrameSize * sampleRate) / (blockCount * 32);
                                    int acmod = bitArray.readBits(3);
                                    boolean lfeon = bitArray.readBit();
                                    channelCount = AudioFrameUtil.channelCountByAcmod[acmod] + (lfeon ? 1 : 0);
                                    // From here to the MIME check, the code only moves the bit
                                    // position past optional fields, reading flags and lengths
                                    // just to size the next skip. Changing any width or condition
                                    // shifts every later read, including the bits that choose
                                    // between the two MIME types.
                                    bitArray.skipBits(10);
                                    if (bitArray.readBit()) {
                                        bitArray.skipBits(8);
                                    }
                                    // Fields that exist only when acmod is 0 are skipped here.
                                    if (acmod == 0) {
                                        bitArray.skipBits(5);
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(8);
                                        }
                                        acmod = 0;
                                    }
                                    // Fields that exist only when substreamid (strmtyp) is 1.
                                    if (substreamid == 1) {
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(16);
                                        }
                                        substreamid = 1;
                                    }
                                    // A flag opens an optional block; which fields it holds
                                    // depends on acmod and lfeon, and its inner part applies only
                                    // when substreamid is 0.
                                    if (bitArray.readBit()) {
                                        if (acmod > 2) {
                                            bitArray.skipBits(2);
                                        }
                                        if ((acmod & 1) != 0 && acmod > 2) {
                                            bitArray.skipBits(6);
                                        }
                                        if ((acmod & 4) != 0) {
                                            bitArray.skipBits(6);
                                        }
                                        if (lfeon) {
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(5);
                                            }
                                        }
                                        if (substreamid == 0) {
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(6);
                                            }
                                            if (acmod == 0) {
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(6);
                                                }
                                            }
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(6);
                                            }
                                            // mixdef sets how much to skip: 1 skips 5 bits, 2
                                            // skips 12, 3 reads a 5-bit length and walks a
                                            // variable section, and 0 skips nothing.
                                            int mixdef = bitArray.readBits(2);
                                            if (mixdef == 1) {
                                                bitArray.skipBits(5);
                                            } else if (mixdef == 2) {
                                                bitArray.skipBits(12);
                                            } else if (mixdef == 3) {
                                                int mixdeflen = bitArray.readBits(5);
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(5);
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(4);
                                                        }
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(4);
                                                        }
                                                    }
                                                }
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(5);
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(7);
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(8);
                                                        }
                                                    }
                                                }
                                                // For example, mixdeflen 3 skips 40 bits; byteAlign
                                                // then moves on to the next byte boundary.
                                                bitArray.skipBits((mixdeflen + 2) * 8);
                                                bitArray.byteAlign();
                                            }
                                            if (acmod < 2) {
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(14);
                                                }
                                                if (acmod == 0) {
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(14);
                                                    }
                                                }
                                            }
                                            // With the flag set, numBlocks 0 has one 5-bit field.
                                            // Any other numBlocks has one flag per block, each
                                            // followed by 5 bits when set, so 6 blocks read up to
                                            // 6 flags.
                                            if (bitArray.readBit()) {
                                                if (numBlocks == 0) {
                                                    bitArray.skipBits(5);
                                                } else {
                                                    for (int blk = 0; blk < blockCount; blk++) {
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(5);
                                                        }
                                                    }
                                                }
                                            }
                                            substreamid = 0;
                                        }
                                    }
                                    // A further optional block whose fields depend on acmod and on
                                    // fscod being below 3.
                                    if (bitArray.readBit()) {
                                        bitArray.skipBits(5);
                                        if (acmod == 2) {
                                            bitArray.skipBits(4);
                                        }
                                        if (acmod >= 6) {
                                            bitArray.skipBits(2);
                                        }
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(8);
                                        }
                                        if (acmod == 0) {
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(8);
                                            }
                                        }
                                        if (fscod < 3) {
                                            bitArray.skipBit();
                                        }
                                    }
                                    if (substreamid == 0) {
                                        if (numBlocks != 3) {
                                            bitArray.skipBit();
                                        }
                                    }
                                    // For substreamid 2 the 6-bit field is always present when
                                    // numBlocks is 3 and otherwise only when a flag is set.
                                    // Because || short-circuits, that flag is not read at all when
                                    // numBlocks is 3.
                                    if (substreamid == 2) {
                                        if (numBlocks == 3 || bitArray.readBit()) {
                                            bitArray.skipBits(6);
                                        }
                                    }
                                    // The extension flag, a 6-bit value of 1 and an 8-bit value of
                                    // 1 must all hold. && stops reading at the first failure, so a
                                    // clear flag uses one bit and yields audio/eac3.
                                    mimeType = bitArray.readBit() && bitArray.readBits(6) == 1 && bitArray.readBits(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
                                } else {
                                    // Skips 32 bits, the two sync bytes included, to reach fscod.
                                    bitArray.skipBits(32);
                                    int fscod = bitArray.readBits(2);
                                    // fscod 3 leaves mimeType null and sampleRate at its initial
                                    // -1, because the rate lookup further down also needs fscod
                                    // below 3.
                                    mimeType = fscod == 3 ? null : "audio/ac3";
                                    int frmsizecod = bitArray.readBits(6);
                                    // The table is indexed by half the 6-bit code, so frmsizecod
                                    // 28 and 29 share entry 14; the entry is then multiplied by
                                    // 1000.
                                    bitrate = AudioFrameUtil.bitrateByHalfFrmsizecod[frmsizecod / 2] * 1000;
                                    syncFrameSize = AudioFrameUtil.getAc3SyncframeSize(fscod, frmsizecod);
                                    bitArray.skipBits(8);
                                    int acmod = bitArray.readBits(3);
                                    // Optional 2-bit fields depend on acmod: one when acmod is odd
                                    // and not 1, one when bit 2 is set, and one when acmod is
                                    // exactly 2. So acmod 7 skips 4 bits and acmod 2 skips 2.
                                    if ((acmod & 1) != 0 && acmod != 1) {
                                        bitArray.skipBits(2);
                                    }
                                    if ((acmod & 4) != 0) {
                                        bitArray.skipBits(2);
                                    }
                                    if (acmod == 2) {
                                        bitArray.skipBits(2);
                                    }
                                    // Every AC-3 frame counts as 1536 samples, whatever its header
                                    // says.
                                    sampleCount = 1536;
                                    if (fscod < 3) {
                                        sampleRate = AudioFrameUtil.sampleRateByFscod[fscod];
                                    }
                                    boolean lfeon = bitArray.readBit();
                                    channelCount = AudioFrameUtil.channelCountByAcmod[acmod] + (lfeon ? 1 : 0);
                                }
                                // A new Format is built on the first header and whenever channel
                                // count, sample rate or MIME type changes. A bitrate change on its
                                // own keeps the Format last sent, with that Format's bitrate
                                // values.
                                if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !ObjectUtil.areEqual(mimeType, format.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.sampleMimeType = mimeType;
                                    builder.channelCount = channelCount;
                                    builder.sampleRate = sampleRate;
                                    builder.language = language;
                                    builder.peakBitrate = bitrate;
                                    // Only AC-3 formats get an average bitrate; E-AC-3 formats
                                    // carry just the peak.
                                    if ("audio/ac3".equals(mimeType)) {
                                        builder.averageBitrate = bitrate;
                                    }
                                    format = new Format(builder);
                                    output.format(format);
                                }
                                frameSize = syncFrameSize;
                                // After the check above, format.sampleRate equals this header's
                                // rate; 1536 samples at 44100 Hz give 34829 after integer
                                // division.
                                sampleDurationUs = (sampleCount * 1000000L) / format.sampleRate;
                                // The whole 128-byte header, sync bytes included, goes to the
                                // output as the start of the sample. headerPosition stays at 128,
                                // so the sample state adds only the remaining bytes up to
                                // frameSize.
                                headerBuffer.setPosition(0);
                                output.sampleData(128, headerBuffer);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        case STATE_FINDING_SYNC:
                            // Scans one byte at a time. The inner break leaves only the while loop
                            // and the next break leaves the switch, so the outer loop goes on in
                            // READING_HEADER with whatever bytes remain.
                            while (true) {
                                if (data.bytesLeft() > 0) {
                                    if (matchedSyncByte) {
                                        int secondByte = data.readUnsignedByte();
                                        if (secondByte == 119) {
                                            matchedSyncByte = false;
                                            state = STATE_READING_HEADER;
                                            byte[] hs = headerBuffer.data;
                                            // The sync bytes have already been consumed from data,
                                            // so they are written back into the first two buffer
                                            // slots, and the header starts at offset 0 as the
                                            // parser expects.
                                            hs[0] = 11;
                                            hs[1] = 119;
                                            headerPosition = 2;
                                            break;
                                        } else {
                                            // A second byte of 11 keeps the match open, so the
                                            // sequence 11, 11, 119 still syncs on its last two
                                            // bytes.
                                            matchedSyncByte = secondByte == 11;
                                        }
                                    } else {
                                        matchedSyncByte = data.readUnsignedByte() == 11;
                                    }
                                } else {
                                    break;
                                }
                            }
                            break;
                        default:
                            // Copies bytes straight from data to the output until the frame total
                            // reaches frameSize. For example, frameSize 1536 with headerPosition
                            // 128 takes up to 1408 more bytes, over as many calls as needed.
                            bytesToRead = Math.min(data.bytesLeft(), frameSize - headerPosition);
                            output.sampleData(bytesToRead, data);
                            headerPosition += bytesToRead;
                            if (headerPosition == frameSize) {
                                // Without a timestamp the frame is still passed through, but
                                // output.sampleMetadata is skipped and timeUs does not advance.
                                if (timeUs != TIME_UNSET) {
                                    output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                                    timeUs += sampleDurationUs;
                                }
                                // Returns to sync search; headerPosition is set back to 2 only
                                // when the next sync pair is found.
                                state = STATE_FINDING_SYNC;
                            }
                            break;
                    }

                }
                return;
            default:
                CollectionUtil.checkNotNull(output);
                while (data.bytesLeft() > 0) {
                    switch (state) {
                        // Sync here is byte 172 followed by 64 or 65. matchedSyncByte is updated
                        // before the test, so 172, 172, 64 still syncs, and it is false after a
                        // successful match.
                        case STATE_FINDING_SYNC:
                            while (true) {
                                if (data.bytesLeft() > 0) {
                                    if (matchedSyncByte) {
                                        int secondByte = data.readUnsignedByte();
                                        matchedSyncByte = secondByte == 172;
                                        if (secondByte == 64 || secondByte == 65) {
                                            state = STATE_READING_HEADER;
                                            byte[] hs = headerBuffer.data;
                                            // -84 is 172 as a signed byte; the second byte is
                                            // stored as read, 64 or 65.
                                            hs[0] = -84;
                                            hs[1] = (byte) (secondByte == 65 ? 65 : 64);
                                            headerPosition = 2;
                                            break;
                                        }
                                    } else {
                                        matchedSyncByte = data.readUnsignedByte() == 172;
                                    }
                                } else {
                                    break;
                                }
                            }
                            break;
                        case STATE_READING_HEADER:
                            byte[] target = headerBuffer.data;
                            // Same partial-read scheme as the 128-byte path, here with a 16-byte
                            // header.
                            int bytesToRead = Math.min(data.bytesLeft(), 16 - headerPosition);
                            data.readBytes(target, headerPosition, bytesToRead);
                            headerPosition += bytesToRead;
                            if (headerPosition == 16) {
                                bitArray.setPosition(0);
                                // Header parsing is handed off; only the sampleRate, frameSize and
                                // sampleCount of the result are used here.
                                Ac4FrameInfo frameInfo = Ac4HeaderUtil.parseSyncframeInfo(bitArray);
                                // AC-4 formats always declare 2 channels. A new Format goes out on
                                // the first header, on a sample-rate change, or when the previous
                                // Format had a different MIME type or channel count.
                                if (format == null || format.channelCount != 2 || frameInfo.sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.sampleMimeType = "audio/ac4";
                                    builder.channelCount = 2;
                                    builder.sampleRate = frameInfo.sampleRate;
                                    builder.language = language;
                                    format = new Format(builder);
                                    output.format(format);
                                }
                                frameSize = frameInfo.frameSize;
                                // Same duration formula as the AC-3 path, based on
                                // format.sampleRate.
                                sampleDurationUs = frameInfo.sampleCount * 1000000L / format.sampleRate;
                                headerBuffer.setPosition(0);
                                output.sampleData(16, headerBuffer);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        default:
                            bytesToRead = Math.min(data.bytesLeft(), frameSize - headerPosition);
                            output.sampleData(bytesToRead, data);
                            headerPosition += bytesToRead;
                            // Until frameSize is reached, leave the switch and wait for more data;
                            // completing a frame then works as in the AC-3 path.
                            if (headerPosition != frameSize) {
                                break;
                            }
                            if (timeUs != TIME_UNSET) {
                                output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                                timeUs += sampleDurationUs;
                            }
                            state = STATE_FINDING_SYNC;
                            break;
                    }
                }
        }
    }

    @Override
    public void packetStarted(int packetIndex, long timeUs) {
        // In both variants, only a set timestamp replaces timeUs. An unset one keeps the running
        // time, so frames continue from the last value. packetIndex is not used.
        switch (variant) {
            case 0:
                if (timeUs != TIME_UNSET) {
                    this.timeUs = timeUs;
                }
                return;
            default:
                if (timeUs != TIME_UNSET) {
                    this.timeUs = timeUs;
                }
                return;
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // Both branches are identical. Keep the call order: trackId is read after the first
        // idGenerator.maybeThrowUninitializedError() and the output is requested after the second.
        switch (variant) {
            case 0:
                idGenerator.generateNewId();
                idGenerator.maybeThrowUninitializedError();
                trackId = idGenerator.formatId;
                idGenerator.maybeThrowUninitializedError();
                output = extractorOutput.track(idGenerator.trackId, TRACK_TYPE_AUDIO);
                return;
            default:
                idGenerator.generateNewId();
                idGenerator.maybeThrowUninitializedError();
                trackId = idGenerator.formatId;
                idGenerator.maybeThrowUninitializedError();
                output = extractorOutput.track(idGenerator.trackId, TRACK_TYPE_AUDIO);
                return;
        }
    }

}
