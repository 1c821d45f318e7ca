package unnamed;

import java.util.Vector;

/**
 * getItems returns a raw Vector, so callers must cast its elements.
 */
public interface GameListener {
  public void showMessage(final String message);
  public void showAlert(final String message);
  public void close();
  public Vector getItems();
  public boolean isAvailable(final int item);
  public byte getLevel(final int item);
  public void onHeroMoved(final Hero playerHero);
}
