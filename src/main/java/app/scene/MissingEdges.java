package app.scene;

import java.util.Set;

/**
 * Edges parked for a system that isn't registered yet; isRequired when any of them is, which
 * keeps sortSystems from running until that system registers.
 */
public final class MissingEdges {
  public Set missingEdges;
  public boolean isRequired;
}
