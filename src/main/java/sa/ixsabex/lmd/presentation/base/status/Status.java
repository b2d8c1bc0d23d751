package sa.ixsabex.lmd.presentation.base.status;

/**
 * The three states a request passes through on its way to the screen.
 */
public enum Status {
    SUCCESS,
    ERROR,
    /**
     * enqueue posts LOADING first, then SUCCESS or ERROR.
     */
    LOADING
}
