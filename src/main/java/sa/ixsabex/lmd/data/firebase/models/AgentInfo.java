package sa.ixsabex.lmd.data.firebase.models;

/**
 * The agent's record in the database.
 */
public class AgentInfo {
    /**
     * Read from the agent_info node for the agent's name.
     */
    private double points;

    public double getPoints() {
        return points;
    }
}
