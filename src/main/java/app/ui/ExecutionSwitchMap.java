package app.ui;

// ExecutionType 的 switch 映射表
public abstract class ExecutionSwitchMap {
    public static final int[] executionTypeSwitchMap;

    static {
        // Slots 0 and 1 receive case labels 1 and 2. A NoSuchFieldError leaves that slot at 0.
        int[] map = new int[ExecutionType.values().length];
        try {
            ExecutionType type = ExecutionType.Execution;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ExecutionType type = ExecutionType.Execution;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        executionTypeSwitchMap = map;
    }
}
