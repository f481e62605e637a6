/*
 * Task factory for ParallelTaskRunner that captures the parameters of one raw communication and
 * hands them, with a per-task index, to RawCommunication.createTask. The arrays are stored by
 * reference, so every task it creates sees the same array objects and any writes made to them.
 */
package app.rfid.reader.tag;

import app.parallel.ParallelTaskRunner;

public final class RawCommunicationTaskFactory implements ParallelTaskRunner.ParallelTask.TaskFactory {
    public final RawCommunication rawCommunication;
    public final TagReadConfig tagReadConfig;
    public final int[] intValues;
    public final RawCommunication.Stage stage;
    public final String[] strings;
    public final boolean[] flags;
    public final boolean[] otherFlags;
    public final FrameCodec.Frame frame;

    public RawCommunicationTaskFactory(RawCommunication rawCommunication, TagReadConfig tagReadConfig, int[] iArr, RawCommunication.Stage stage, String[] strArr, boolean[] zArr, boolean[] zArr2, FrameCodec.Frame frame) {
        this.rawCommunication = rawCommunication;
        this.tagReadConfig = tagReadConfig;
        this.intValues = iArr;
        this.stage = stage;
        this.strings = strArr;
        this.flags = zArr;
        this.otherFlags = zArr2;
        this.frame = frame;
    }

    @Override
    public final ParallelTaskRunner.ParallelTask create(int i) {
        return RawCommunication.createTask(this.rawCommunication, this.tagReadConfig, this.intValues, this.stage, this.strings, this.flags, this.otherFlags, this.frame, i);
    }
}
