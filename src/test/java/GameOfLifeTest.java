/*
 * Tests the life sketch by building it off screen: sketch() gives it a 500 by 500 non-primary
 * Java2D buffer and a 50 by 50 grid of dead cells with chosen pairs alive, living() counts live
 * cells, and reseeds() runs one draw under a given key state. Tests then call draw, countNeighbor
 * or randBool and check cells, counts and pixels.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.JFrame;
import org.junit.Test;
import processing.core.PGraphicsJava2D;

public class GameOfLifeTest {

  // A sketch drawing off screen, its grid all dead but for the given col, row pairs.
  static GameOfLife sketch(int... alive) {
    GameOfLife sketch = new GameOfLife();
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(sketch);
    g.setPrimary(false);
    g.setSize(500, 500);
    g.beginDraw();
    sketch.g = g;
    sketch.start = false;
    for (int i = 0; i < 50; i++) {
      for (int j = 0; j < 50; j++) {
        sketch.grid[i][j] = sketch.new Life(i, j, false, false);
      }
    }
    for (int n = 0; n < alive.length; n += 2) {
      // Arguments are read two at a time as column then row, so an odd count indexes past the
      // array.
      sketch.grid[alive[n]][alive[n + 1]].living = sketch.grid[alive[n]][alive[n + 1]].next = true;
    }
    return sketch;
  }

  static int living(GameOfLife sketch) {
    int count = 0;
    for (GameOfLife.Life[] column : sketch.grid) {
      for (GameOfLife.Life cell : column) {
        count += cell.living ? 1 : 0;
      }
    }
    return count;
  }

  static boolean reseeds(char key, boolean pressed) {
    GameOfLife sketch = sketch();
    sketch.key = key;
    sketch.keyPressed = pressed;
    sketch.draw();
    // Any live cell counts as a reseed, because the grid starts all dead.
    return living(sketch) > 0;
  }

  @Test
  public void mainOpensTheWindowAndSeedsTheGrid() throws Exception {
    GameOfLife.main(new String[] { "extra" });
    GameOfLife running = null;
    // Polls every 50 ms, at most 200 times, until the sketch shows up in a frame and has drawn two
    // frames.
    for (int wait = 0; wait < 200 && (running == null || running.frameCount < 2); wait++) {
      Thread.sleep(50);
      for (Frame frame : Frame.getFrames()) {
        for (Component component : ((JFrame) frame).getContentPane().getComponents()) {
          if (component instanceof GameOfLife) running = (GameOfLife) component;
        }
      }
    }
    // Stops further frames so the grid holds still while it is checked.
    running.noLoop();
    assertEquals(500, running.width);
    assertEquals(500, running.height);
    assertArrayEquals(new String[] { "extra" }, running.args);
    assertTrue(living(running) > 0);
    running.frame.dispose();
  }

  @Test
  public void roughlyOneCellInNineStartsAlive() {
    GameOfLife sketch = sketch();
    int alive = 0;
    for (int n = 0; n < 9000; n++) {
      alive += sketch.randBool() ? 1 : 0;
    }
    // 9000 draws at one in nine expect 1000, allowed within 100.
    assertEquals(1000, alive, 100);
  }

  @Test
  public void eachFrameDrawsOneGeneration() {
    // a horizontal blinker turns vertical, a block stays
    GameOfLife sketch = sketch(9, 10, 10, 10, 11, 10, 30, 30, 30, 31, 31, 30, 31, 31);
    sketch.draw();
    assertTrue(sketch.grid[10][9].living && sketch.grid[10][10].living && sketch.grid[10][11].living);
    assertTrue(sketch.grid[30][30].living && sketch.grid[31][31].living);
    assertEquals(7, living(sketch));
    // With 10 pixel cells, (105, 95) is in column 10 row 9, now alive and white; (95, 105) is
    // column 9 row 10, now dead and black.
    assertEquals(0xFFFFFFFF, sketch.g.get(105, 95));
    assertEquals(0xFF000000, sketch.g.get(95, 105));
  }

  @Test
  public void cellsPastTheEdgesCountAsDead() {
    GameOfLife sketch = sketch();
    for (GameOfLife.Life[] column : sketch.grid) {
      for (GameOfLife.Life cell : column) {
        cell.living = true;
      }
    }
    // All cells are alive, so a corner finds only its 3 in-grid neighbours and an edge cell 5.
    assertEquals(3, sketch.countNeighbor(0, 0));
    assertEquals(3, sketch.countNeighbor(49, 49));
    assertEquals(5, sketch.countNeighbor(0, 25));
  }

  @Test
  public void holdingROrRReseedsTheGrid() {
    assertTrue(reseeds('r', true) && reseeds('R', true));
  }

  @Test
  public void anotherKeyOrAReleasedRDoesNotReseed() {
    assertFalse(reseeds('x', true) || reseeds('r', false));
  }
}
