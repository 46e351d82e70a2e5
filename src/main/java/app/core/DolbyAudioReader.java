package app.core;

/**
 * Reads a Dolby audio elementary stream in three states: find the sync word, gather a fixed-size
 * header, then pass the rest of the frame to the track output. headerPosition counts bytes of the
 * current frame, header included, and persists across calls, so a header or frame split between
 * input buffers resumes where it stopped.
 */
public final class DolbyAudioReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
    /**
     * One above Long.MIN_VALUE; marks that no timestamp has been received yet.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int TRACK_TYPE_AUDIO = 1;

    public final String language;
    // 1 reads AC-4, any other value reads AC-3 / E-AC-3
    public final int variant;
    public final ParsableBitArray bitArray;
    public final ParsableByteArray headerBuffer;
    public TrackOutput output;
    public Format format;
    public String trackId;
    public long timeUs;
    public int state;
    public int headerPosition;
    public int frameSize;
    public long sampleDurationUs;
    public boolean matchedSyncByte;

    public DolbyAudioReader(String language, int variant) {
        this.variant = variant;
        // Variants other than 1 buffer a 128-byte header and variant 1 a 16-byte one. This branch
        // leaves headerPosition and matchedSyncByte at their Java defaults of 0 and false.
        if (variant != 1) {
            bitArray = new ParsableBitArray(128, new byte[128]);
            headerBuffer = new ParsableByteArray(bitArray.b);
            state = STATE_FINDING_SYNC;
            timeUs = TIME_UNSET;
            this.language = language;
            return;
        }
        bitArray = new ParsableBitArray(16, new byte[16]);
        headerBuffer = new ParsableByteArray(bitArray.b);
        state = STATE_FINDING_SYNC;
        headerPosition = 0;
        matchedSyncByte = false;
        timeUs = TIME_UNSET;
        this.language = language;
    }

    @Override
    public void seek() {
        // Both branches reset identically. Clearing timeUs means frames read after a seek skip
        // output.d until f() supplies a new timestamp.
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
     * Nothing extra happens at end of input; a frame still being read never gets its output.d
     * call.
     */
    @Override
    public void d(boolean endOfInput) {
    }

    @Override
    public void e(ParsableByteArray data) {
        // Variant 0 parses AC-3 and E-AC-3 headers; every other value takes the AC-4 branch.
        switch (variant) {
            case 0:
                // g() must run before the first call, since only g() assigns output.
                CollectionUtil.checkNotNull(output);
                while (data.c - data.b > 0) {
                    switch (state) {
                        case STATE_READING_HEADER:
                            byte[] target = headerBuffer.a;
                            int bytesToRead = Math.min(data.c - data.b, 128 - headerPosition);
                            data.a(target, headerPosition, bytesToRead);
                            headerPosition += bytesToRead;
                            // Parsing starts only once all 128 header bytes are in the buffer.
                            if (headerPosition == 128) {
                                bitArray.h(0);
                                int startOffset = bitArray.c * 8 + bitArray.d;
                                // bsid lies 40 bits after the frame start. The position is
                                // restored afterwards so both branches parse from the first byte.
                                bitArray.j(40);
                                int bsid = bitArray.d(5);
                                bitArray.h(startOffset);
                                int sampleRate = -1;
                                String mimeType;
                                int channelCount;
                                int syncFrameSize;
                                int sampleCount;
                                int bitrate;
                                // a bsid above 10 marks an E-AC-3 syncframe
                                if (bsid > 10) {
                                    bitArray.j(16);
                                    int strmtyp = bitArray.d(2);
                                    int substreamid;
                                    // From here substreamid holds the 2-bit stream type, with 3
                                    // mapped to -1, not a substream number.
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
                                    bitArray.j(3);
                                    // The 11-bit field counts 16-bit words minus one: a value of
                                    // 767 gives (767 + 1) * 2 = 1536 bytes.
                                    syncFrameSize = (bitArray.d(11) + 1) * 2;
                                    int fscod = bitArray.d(2);
                                    int numBlocks;
                                    int blockCount;
                                    // fscod 3 takes the rate from a second 2-bit code and always
                                    // means six blocks, stored as block code 3.
                                    if (fscod == 3) {
                                        sampleRate = AudioFrameUtil.sampleRateByFscod2[bitArray.d(2)];
                                        numBlocks = 3;
                                        blockCount = 6;
                                    } else {
                                        numBlocks = bitArray.d(2);
                                        blockCount = AudioFrameUtil.blocksPerSyncframeByNumblkscod[numBlocks];
                                        sampleRate = AudioFrameUtil.sampleRateByFscod[fscod];
                                    }
                                    // 256 samples per block, so six blocks give 1536 samples.
                                    sampleCount = blockCount * 256;
                                    // Bits per frame over frame duration: 1536 bytes at 48000 Hz
                                    // with six blocks gives 1536 * 48000 / 192 = 384000 bits per
                                    // second.
                                    bitrate = (syncFrameSize * sampleRate) / (blockCount * 32);
                                    int acmod = bitArray.d(3);
                                    boolean lfeon = bitArray.k();
                                    channelCount = AudioFrameUtil.channelCountByAcmod[acmod] + (lfeon ? 1 : 0);
                                    // Every conditional skip from here to the JOC check must
                                    // mirror the bitstream exactly; one bit off and the final
                                    // flags are read from the wrong place.
                                    bitArray.j(10);
                                    if (bitArray.k()) {
                                        bitArray.j(8);
                                    }
                                    if (acmod == 0) {
                                        bitArray.j(5);
                                        if (bitArray.k()) {
                                            bitArray.j(8);
                                        }
                                        acmod = 0;
                                    }
                                    if (substreamid == 1) {
                                        if (bitArray.k()) {
                                            bitArray.j(16);
                                        }
                                        substreamid = 1;
                                    }
                                    if (bitArray.k()) {
                                        if (acmod > 2) {
                                            bitArray.j(2);
                                        }
                                        if ((acmod & 1) != 0 && acmod > 2) {
                                            bitArray.j(6);
                                        }
                                        if ((acmod & 4) != 0) {
                                            bitArray.j(6);
                                        }
                                        if (lfeon) {
                                            if (bitArray.k()) {
                                                bitArray.j(5);
                                            }
                                        }
                                        if (substreamid == 0) {
                                            if (bitArray.k()) {
                                                bitArray.j(6);
                                            }
                                            if (acmod == 0) {
                                                if (bitArray.k()) {
                                                    bitArray.j(6);
                                                }
                                            }
                                            if (bitArray.k()) {
                                                bitArray.j(6);
                                            }
                                            int compre1 = bitArray.d(2);
                                            if (compre1 == 1) {
                                                bitArray.j(5);
                                            } else if (compre1 == 2) {
                                                bitArray.j(12);
                                            } else if (compre1 == 3) {
                                                int compr2e = bitArray.d(5);
                                                if (bitArray.k()) {
                                                    bitArray.j(5);
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        bitArray.j(4);
                                                    }
                                                    if (bitArray.k()) {
                                                        if (bitArray.k()) {
                                                            bitArray.j(4);
                                                        }
                                                        if (bitArray.k()) {
                                                            bitArray.j(4);
                                                        }
                                                    }
                                                }
                                                if (bitArray.k()) {
                                                    bitArray.j(5);
                                                    if (bitArray.k()) {
                                                        bitArray.j(7);
                                                        if (bitArray.k()) {
                                                            bitArray.j(8);
                                                        }
                                                    }
                                                }
                                                // A length-prefixed field of (value + 2) bytes: a
                                                // value of 3 skips 40 bits.
                                                bitArray.j((compr2e + 2) * 8);
                                                bitArray.f();
                                            }
                                            if (acmod < 2) {
                                                if (bitArray.k()) {
                                                    bitArray.j(14);
                                                }
                                                if (acmod == 0) {
                                                    if (bitArray.k()) {
                                                        bitArray.j(14);
                                                    }
                                                }
                                            }
                                            if (bitArray.k()) {
                                                if (numBlocks == 0) {
                                                    bitArray.j(5);
                                                } else {
                                                    // One optional 5-bit field per block, so the loop
                                                    // runs over the block count, not the code.
                                                    for (int blk = 0; blk < blockCount; blk++) {
                                                        if (bitArray.k()) {
                                                            bitArray.j(5);
                                                        }
                                                    }
                                                }
                                            }
                                            substreamid = 0;
                                        }
                                    }
                                    if (bitArray.k()) {
                                        bitArray.j(5);
                                        if (acmod == 2) {
                                            bitArray.j(4);
                                        }
                                        if (acmod >= 6) {
                                            bitArray.j(2);
                                        }
                                        if (bitArray.k()) {
                                            bitArray.j(8);
                                        }
                                        if (acmod == 0) {
                                            if (bitArray.k()) {
                                                bitArray.j(8);
                                            }
                                        }
                                        if (fscod < 3) {
                                            bitArray.i();
                                        }
                                    }
                                    if (substreamid == 0) {
                                        if (numBlocks != 3) {
                                            bitArray.i();
                                        }
                                    }
                                    if (substreamid == 2) {
                                        if (numBlocks == 3 || bitArray.k()) {
                                            bitArray.j(6);
                                        }
                                    }
                                    // Reported as JOC only when the flag is set, the 6-bit field
                                    // is 1 and the following byte is 1; otherwise plain E-AC-3.
                                    // The && chain stops reading at the first failed test.
                                    mimeType = bitArray.k() && bitArray.d(6) == 1 && bitArray.d(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
                                } else {
                                    // Skips the 16-bit sync word and 16 CRC bits.
                                    bitArray.j(32);
                                    int fscod = bitArray.d(2);
                                    // fscod 3 leaves the MIME type null and sampleRate at -1.
                                    mimeType = fscod == 3 ? null : "audio/ac3";
                                    int frmsizecod = bitArray.d(6);
                                    // The table is indexed by half the size code, so codes 28 and
                                    // 29 share entry 14.
                                    bitrate = AudioFrameUtil.bitrateByHalfFrmsizecod[frmsizecod / 2] * 1000;
                                    syncFrameSize = AudioFrameUtil.getAc3SyncframeSize(fscod, frmsizecod);
                                    // After these 8 bits, a 3-bit value indexes the channel table;
                                    // its bits decide which 2-bit fields come before the LFE flag.
                                    bitArray.j(8);
                                    int bsmod = bitArray.d(3);
                                    if ((bsmod & 1) != 0 && bsmod != 1) {
                                        bitArray.j(2);
                                    }
                                    if ((bsmod & 4) != 0) {
                                        bitArray.j(2);
                                    }
                                    if (bsmod == 2) {
                                        bitArray.j(2);
                                    }
                                    // AC-3 frames always carry 1536 samples.
                                    sampleCount = 1536;
                                    if (fscod < 3) {
                                        sampleRate = AudioFrameUtil.sampleRateByFscod[fscod];
                                    }
                                    boolean lfeon = bitArray.k();
                                    channelCount = AudioFrameUtil.channelCountByAcmod[bsmod] + (lfeon ? 1 : 0);
                                }
                                // A new Format is emitted only when channel count, sample rate or
                                // MIME type changes; a bitrate change alone keeps the old one.
                                if (format == null || channelCount != format.x || sampleRate != format.y || !ObjectUtil.areEqual(mimeType, format.k)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.sampleMimeType = mimeType;
                                    builder.channelCount = channelCount;
                                    builder.sampleRate = sampleRate;
                                    builder.language = language;
                                    builder.peakBitrate = bitrate;
                                    // Only AC-3 gets an average bitrate, set equal to its peak.
                                    if ("audio/ac3".equals(mimeType)) {
                                        builder.averageBitrate = bitrate;
                                    }
                                    format = new Format(builder);
                                    output.b(format);
                                }
                                frameSize = syncFrameSize;
                                // Uses the current format's rate: 1536 samples at 48000 Hz give
                                // 32000 us.
                                sampleDurationUs = (sampleCount * 1000000L) / format.y;
                                // The header bytes become the start of the sample, and
                                // headerPosition stays at 128 so they count toward frameSize.
                                headerBuffer.e(0);
                                output.f(128, headerBuffer);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        case STATE_FINDING_SYNC:
                            while (true) {
                                if (data.c - data.b > 0) {
                                    // matchedSyncByte carries over between calls, so a sync word
                                    // split across buffers is still found. After an 11, a second
                                    // 11 can itself start the sync word.
                                    if (matchedSyncByte) {
                                        int secondByte = data.n();
                                        if (secondByte == 119) {
                                            matchedSyncByte = false;
                                            state = STATE_READING_HEADER;
                                            byte[] hs = headerBuffer.a;
                                            hs[0] = 11;
                                            hs[1] = 119;
                                            // The two sync bytes are written back so the header
                                            // buffer holds the frame from its first byte.
                                            headerPosition = 2;
                                            break;
                                        } else {
                                            matchedSyncByte = secondByte == 11;
                                        }
                                    } else {
                                        matchedSyncByte = data.n() == 11;
                                    }
                                } else {
                                    break;
                                }
                            }
                            break;
                        default:
                            // Frame bytes pass straight through; the frame ends once
                            // headerPosition reaches frameSize.
                            bytesToRead = Math.min(data.c - data.b, frameSize - headerPosition);
                            output.f(bytesToRead, data);
                            headerPosition += bytesToRead;
                            if (headerPosition == frameSize) {
                                // Without a timestamp the frame is still passed through, but
                                // output.d is skipped and timeUs does not advance.
                                if (timeUs != TIME_UNSET) {
                                    output.d(timeUs, 1, frameSize, 0, null);
                                    timeUs += sampleDurationUs;
                                }
                                state = STATE_FINDING_SYNC;
                            }
                            break;
                    }

                }
                return;
            default:
                CollectionUtil.checkNotNull(output);
                while (data.c - data.b > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            while (true) {
                                if (data.c - data.b > 0) {
                                    if (matchedSyncByte) {
                                        int secondByte = data.n();
                                        // The flag is updated before the test, so a 172 in second
                                        // position counts as a fresh first sync byte. Only 64 or
                                        // 65 complete the sync word.
                                        matchedSyncByte = secondByte == 172;
                                        if (secondByte == 64 || secondByte == 65) {
                                            state = STATE_READING_HEADER;
                                            byte[] hs = headerBuffer.a;
                                            hs[0] = -84;
                                            // -84 is 172 as a signed byte.
                                            hs[1] = (byte) (secondByte == 65 ? 65 : 64);
                                            headerPosition = 2;
                                            break;
                                        }
                                    } else {
                                        matchedSyncByte = data.n() == 172;
                                    }
                                } else {
                                    break;
                                }
                            }
                            break;
                        case STATE_READING_HEADER:
                            byte[] target = headerBuffer.a;
                            int bytesToRead = Math.min(data.c - data.b, 16 - headerPosition);
                            data.a(target, headerPosition, bytesToRead);
                            headerPosition += bytesToRead;
                            if (headerPosition == 16) {
                                bitArray.h(0);
                                Ac4FrameInfo frameInfo = Ac4HeaderUtil.parseSyncframeInfo(bitArray);
                                // AC-4 is always reported as two channels, so only sample rate or
                                // MIME type can trigger a new Format.
                                if (format == null || format.x != 2 || frameInfo.sampleRate != format.y || !"audio/ac4".equals(format.k)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.sampleMimeType = "audio/ac4";
                                    builder.channelCount = 2;
                                    builder.sampleRate = frameInfo.sampleRate;
                                    builder.language = language;
                                    format = new Format(builder);
                                    output.b(format);
                                }
                                frameSize = frameInfo.frameSize;
                                sampleDurationUs = frameInfo.sampleCount * 1000000L / format.y;
                                headerBuffer.e(0);
                                // As in the other branch, the 16 header bytes start the sample and
                                // count toward frameSize.
                                output.f(16, headerBuffer);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        default:
                            bytesToRead = Math.min(data.c - data.b, frameSize - headerPosition);
                            output.f(bytesToRead, data);
                            headerPosition += bytesToRead;
                            if (headerPosition != frameSize) {
                                break;
                            }
                            if (timeUs != TIME_UNSET) {
                                output.d(timeUs, 1, frameSize, 0, null);
                                timeUs += sampleDurationUs;
                            }
                            state = STATE_FINDING_SYNC;
                            break;
                    }
                }
        }
    }

    @Override
    public void f(int packetIndex, long timeUs) {
        // An unset timestamp is ignored, so timeUs keeps advancing from the last one received.
        // Both branches are identical.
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
    public void g(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // Both branches are identical. Keep the call order: trackId is read after the first
        // idGenerator.b() and the output is requested after the second.
        switch (variant) {
            case 0:
                idGenerator.a();
                idGenerator.b();
                trackId = idGenerator.e;
                idGenerator.b();
                output = extractorOutput.q(idGenerator.d, TRACK_TYPE_AUDIO);
                return;
            default:
                idGenerator.a();
                idGenerator.b();
                trackId = idGenerator.e;
                idGenerator.b();
                output = extractorOutput.q(idGenerator.d, TRACK_TYPE_AUDIO);
                return;
        }
    }

}
