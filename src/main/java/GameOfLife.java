import processing.core.PApplet;

public class GameOfLife extends PApplet {

  int cols = 50;
  int rows = 50;
  int videoScale = 10;
  /**
   * Indexed [column][row]; cols times videoScale (50*10=500) must match the size() width, likewise
   * rows and height.
   */
  Life[][] grid = new Life[cols][rows];
  boolean start = true;

  public void setup() {
    size(500, 500);
    background(0);

    frameRate(60);
  }

  public void draw() {
    // Holding the key re-seeds on every frame it stays down.
    if (keyPressed && (key == 'r' || key == 'R')) {
      start = true;
    }

    // (re)initialize the grid
    if ( start == true ) {
      start = false;

      // set random status for each entire cell
      for (int i = 0; i < cols; i++) {
        for (int j = 0; j < rows; j++) {
          // One draw feeds both living and next so the first rule pass starts with them equal.
          boolean randBool = randBool();
          grid[i][j] = new Life(i, j, randBool, randBool);
        }
      }

      // draw life
      for (int i = 0; i < cols; i++) {
        for (int j = 0; j < rows; j++) {
          drawLife(i, j, grid[i][j].living);
        }
      }
    }


    // set rule
    for (int i = 0; i < cols; i++) {
      for (int j = 0; j < rows; j++) {
        // check neighbors
        int countNeighbor = countNeighbor(i, j);
        // if it's dead cell
        if (grid[i][j].living == false && countNeighbor == 3) {
          grid[i][j].next = true;
        }
        // if it's alive cell
        if (grid[i][j].living == true && (countNeighbor < 2 || countNeighbor > 3)) {
          grid[i][j].next = false;
        }
      }
    }


    // update cell status
    for (int i = 0; i < cols; i++) {
      for (int j = 0; j < rows; j++) {
        // The rule pass wrote next from living, so all cells' neighbor counts were taken before
        // any living changes here; merging the two passes would let updated cells skew their
        // neighbors.
        if (grid[i][j].next == true) {
          grid[i][j].living = true;
        }
        if (grid[i][j].next == false) {
          grid[i][j].living = false;
        }
        // draw life
        drawLife(i, j, grid[i][j].living);
      }
    }
  }

  class Life {
    int positionX;
    int positionY;
    boolean living;
    boolean next;

    Life ( int positionX, int positionY, boolean living, boolean next) {
      this.positionX = positionX;
      this.positionY = positionY;
      this.living = living;
      this.next = next;
    }
  }

  // random function: roughly one in nine cells starts alive
  public boolean randBool() {
    // random(9) gives a float in [0, 9); truncation yields 0 to 8, so true has a one-in-nine
    // chance.
    if ((int)(random(9)) == 0) {
      return true;
    } else {
      return false;
    }
  }

  // draw function
  public void drawLife(int col, int row, boolean living) {
    int pixelX = col*videoScale;
    int pixelY = row*videoScale;
    //color initialize
    if (living == true) {
      //if living = true -> cell is white
      fill(255);
    } else {
      //if living = false -> cell is black
      fill(0);
    }
    //cell border color
    stroke(27, 155, 70);

    //rect(x, y, w, h)
    rect(pixelX, pixelY, videoScale, videoScale);
  }


  // counting neighbors cell
  public int countNeighbor(int col, int row) {
    int count = 0;
    for (int i = -1; i <= 1; i++) {
      for (int j = -1; j <= 1; j++) {
        // exclude itself cell
        if (j == 0 && i == 0) {
          continue;
        }
        // check the cells within the boundary
        if (col+i >= 0 && col+i < cols && row+j >= 0 && row+j < rows) {
          if (grid[col+i][row+j].living == true) {
            count++;
          }
        }
      }
    }
    return count;
  }

  public static void main(String[] args) {
    String[] processingArgs = { "GameOfLife" };
    if (args != null) {
      PApplet.main(PApplet.concat(processingArgs, args));
    } else {
      PApplet.main(processingArgs);
    }
  }
  
}
