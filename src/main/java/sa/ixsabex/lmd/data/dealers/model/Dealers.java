package sa.ixsabex.lmd.data.dealers.model;

/**
 * A dealer shop the agent works from.
 */
public class Dealers {
    /**
     * There are no setters; both fields come only from deserialization.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
