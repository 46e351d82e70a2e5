/*
 * Elementary stream reader that splits MPEG audio bytes into frames and hands them to a
 * TrackOutput. consume runs a three-state machine over each chunk of input. It scans for a sync
 * byte pair, collects a four-byte header in headerScratch, decodes it with MpegHeader to get the
 * frame size, then copies frame bytes through until the frame is complete and goes back to
 * scanning. createTracks must run before consume, which requires an output. packetStarted supplies
 * the time each finished frame receives and advances, and seek resets the scan.
 */
package app.core;

public final class Mp3Reader implements ElementaryStreamReader {
    public TrackOutput output;
    public String formatId;
    /**
     * Bytes of the current header or frame handled so far. A header starts counting at 2 because
     * the sync pair is already in scratch, and a frame starts at 4 because its header is already
     * written.
     */
    public int frameBytesRead;
    public boolean hasOutputFormat;
    /**
     * Keeps the 0xFF check across calls, so a sync pair split between two input chunks is still
     * found.
     */
    public boolean lastByteWasFF;
    /**
     * Length of one frame in microseconds, computed from the first valid header only.
     */
    public long frameDurationUs;
    public int frameSize;

    // 0: searching for sync, 1: reading header, 2: reading frame
    public int state = 0;
    /**
     * Four-byte header buffer. The constructor presets byte 0 to 0xFF (stored as -1) because the
     * sync scan copies only the second sync byte into it.
     */
    public final ParsableByteArray headerScratch = new ParsableByteArray(4);
    public final MpegHeader header;
    public long timeUs;
    public final String language;

    public Mp3Reader(String str) {
        this.headerScratch.data[0] = -1;
        this.header = new MpegHeader();
        // -9223372036854775807L marks the time as unset, and frames finished while it is unset get
        // no sample metadata.
        this.timeUs = -9223372036854775807L;
        this.language = str;
    }

    @Override
    public final void seek() {
        // Seeking drops any partial header or frame and returns to the sync search. The time then
        // stays unset until the next packetStarted.
        this.state = 0;
        this.frameBytesRead = 0;
        this.lastByteWasFF = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished(boolean endOfInput) {
    }

    @Override
    public final void consume(ParsableByteArray data) {
        CollectionUtil.checkStateNotNull(this.output);
        readLoop:
        while (true) {
            int limit = data.limit;
            int position = data.position;
            int bytesLeft = limit - position;
            if (bytesLeft <= 0) {
                return;
            }
            int currentState = this.state;
            ParsableByteArray scratch = this.headerScratch;
            if (currentState == 0) {
                byte[] bytes = data.data;
                while (true) {
                    // Reaching the end of the chunk without a sync consumes all of it. The outer
                    // loop then finds no bytes left and returns.
                    if (position >= limit) {
                        data.setPosition(limit);
                        continue readLoop;
                    }
                    byte current = bytes[position];
                    boolean byteIsFF = (current & 0xff) == 255;
                    // Frame sync: 0xFF followed by a byte with its top three bits set
                    boolean syncFound = this.lastByteWasFF && (current & 0xe0) == 224;
                    this.lastByteWasFF = byteIsFF;
                    if (syncFound) {
                        // The position moves past the second sync byte, which is copied into
                        // scratch byte 1. The flag is cleared so this byte cannot begin another
                        // sync pair.
                        data.setPosition(position + 1);
                        this.lastByteWasFF = false;
                        scratch.data[1] = bytes[position];
                        this.frameBytesRead = 2;
                        break;
                    }
                    position++;
                }
            } else {
                if (currentState != 1) {
                    // Copies no more than the rest of the frame, so bytes of the next frame stay
                    // in data. Example: frameSize 417, frameBytesRead 4 and 1000 bytes left copies
                    // 413.
                    int min = Math.min(bytesLeft, this.frameSize - this.frameBytesRead);
                    this.output.sampleData(min, data);
                    this.frameBytesRead += min;
                    if (this.frameBytesRead >= this.frameSize) {
                        long sampleTimeUs = this.timeUs;
                        // Only frames finished with a known time get metadata (flags 1, size
                        // frameSize, offset 0), and the time then advances by one frame duration.
                        if (sampleTimeUs != -9223372036854775807L) {
                            this.output.sampleMetadata(sampleTimeUs, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.frameBytesRead = 0;
                        this.state = 0;
                    }
                    continue;
                }
                // A header can arrive across several chunks, so reading resumes at offset
                // frameBytesRead until all four bytes are in.
                int min2 = Math.min(bytesLeft, 4 - this.frameBytesRead);
                data.readBytes(scratch.data, this.frameBytesRead, min2);
                this.frameBytesRead += min2;
                if (this.frameBytesRead < 4) {
                    continue;
                }
                scratch.setPosition(0);
                int headerData = scratch.readInt();
                MpegHeader mpegHeader = this.header;
                // setForHeader reports whether the four bytes form a valid header, and only then
                // are the frame size and format taken from it.
                if (mpegHeader.setForHeader(headerData)) {
                    this.frameSize = mpegHeader.frameSize;
                    // The format is sent once, from the first valid header; later headers update
                    // only frameSize.
                    if (!this.hasOutputFormat) {
                        long samplesPerFrame = mpegHeader.samplesPerFrame;
                        int sampleRate = mpegHeader.sampleRate;
                        // samplesPerFrame is a long, so the product is computed in 64 bits before
                        // dividing. Example: 1152 samples at 44100 Hz gives 1152000000 / 44100 =
                        // 26122 microseconds, truncated.
                        this.frameDurationUs = samplesPerFrame * 1000000L / sampleRate;
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = this.formatId;
                        formatBuilder.sampleMimeType = mpegHeader.mimeType;
                        formatBuilder.maxInputSize = 4096;
                        formatBuilder.channelCount = mpegHeader.channels;
                        formatBuilder.sampleRate = sampleRate;
                        formatBuilder.language = this.language;
                        this.output.format(new Format(formatBuilder));
                        this.hasOutputFormat = true;
                    }
                    // The header bytes go to the output first, so the sample holds the whole
                    // frame; state 2 then copies the remaining frameSize - 4 bytes.
                    scratch.setPosition(0);
                    this.output.sampleData(4, scratch);
                    this.state = 2;
                    continue;
                }
                this.frameBytesRead = 0;
            }
            this.state = 1;
        }
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
        // An unset packet time keeps the running time instead of clearing it.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        // generateNewId runs before formatId and trackId are read, and
        // maybeThrowUninitializedError is called before each of the two reads.
        trackIdGenerator.generateNewId();
        trackIdGenerator.maybeThrowUninitializedError();
        this.formatId = trackIdGenerator.formatId;
        trackIdGenerator.maybeThrowUninitializedError();
        this.output = extractorOutput.track(trackIdGenerator.trackId, 1);
    }
}
