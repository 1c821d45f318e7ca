package unnamed;

import java.util.Vector;

/**
 * getTasks returns a raw Vector, so callers must cast its elements.
 */
public interface GameListener {
  public void saveTasks(final String prefix);
  public void loadTasks(final String prefix);
  public void clearFlags();
  public Vector getTasks();
  public boolean isBitSet(final int id);
  public byte getByte(final int index);
  public void runHeroScript(final Hero hero);
}
