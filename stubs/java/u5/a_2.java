package u5;

/** Stand-in for Play services' Continuation: h() maps a completed task to a value or a task. */
public interface a_2 {
    Object h(h_2 task) throws Exception;
}
