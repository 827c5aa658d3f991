/*
 * Runs a point-and-click adventure on a full-screen MIDP canvas whose whole state lives in static
 * fields, driven by one thread that enters R. R allocates arrays and placeholder images, calls
 * loading, then loops over a list menu whose choices start a new game, resume one, or show the
 * speed, help and credits screens. Each pass of gameplay is one frame: it may play a cutscene,
 * runs the method of the active location, which draws it, tests hotspots and may switch location,
 * then draws the item panel, counters and cursor and repaints. Input is polled from KP, and flags
 * use -1 for true and 0 for false.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable
{
	/**
	 * Passing false to GameCanvas keeps key events flowing to keyPressed and keyReleased, which
	 * every polling loop depends on; full-screen mode gives the drawing code the whole display
	 * with no title or softkey bar.
	 */
	public M( ) { super( false ); this.setFullScreenMode( true ); }
	/**
	 * Entry point of the game thread; any exception thrown anywhere below R, including a missing
	 * image resource, ends the thread with no message, because the catch block is empty.
	 */
	public void run( ) { try { R( ); } catch( Exception e ) {} }
	/**
	 * Copies the whole buffer to the screen; every routine that shows a frame calls T.repaint
	 * followed by T.serviceRepaints so that this runs before it continues or sleeps.
	 */
	public void paint( Graphics g ) { g.drawImage( I, 0, 0, Graphics.TOP | Graphics.LEFT ); }
	/**
	 * KP holds the key while it is down and KC keeps the last key after release; loops compare KP
	 * with characters such as '0', '*' and '1', which works because MIDP number and star keys
	 * report their character codes.
	 */
	public void keyPressed( int key ) { KC = key; KP = key; }
	/**
	 * Any release clears KP, so when two keys overlap, letting go of one makes every test see no
	 * key held until the other is pressed again.
	 */
	public void keyReleased( int key ) { KP = 0; }

	/**
	 * Never read.
	 */
	public static Random RNG; //Random-number generator
	public static Image I; //Screen buffer
	public static M T;
	public static Graphics G;

	/**
	 * Zero means no key is down; every FIRE test passes KP to getGameAction only when it is
	 * nonzero, so getGameAction is only asked about a real key code.
	 */
	public static int KP; //Pressed key
	public static int KC; //Last key code

	/**
	 * Only IC[0] is used, as the loop counter that fills the placeholder image arrays in R.
	 */
	public static int[] IC; //Counters
	/**
	 * Top-left corner of the cursor image in buffer pixels; hotspot tests compare it with strict
	 * bounds, and cursor clamps it to the buffer after each move.
	 */
	public static int xcur;
	public static int ycur;
	/**
	 * Shared static loop counters: i drives the levelus rewrites in the location methods and
	 * new_game, and j the slot shift in panel, so a method looping on one of them must not call
	 * another that loops on the same one.
	 */
	public static int i;
	public static int j;

	public static Image curstyle; //Cursor image
	/**
	 * Direction code for the arrow cursor: 1..8 pick one of eight arrow images in cursor, while
	 * any other value with bulcur set leaves the previous image in place.
	 */
	public static int cur;
	/**
	 * Zero selects the default cursor image; a location sets it to -1, together with a direction
	 * in cur, while the cursor hovers over an exit, and gameplay resets both at the start of every
	 * frame.
	 */
	public static int bulcur;

	/**
	 * Pixels moved per frame while a direction is held; loading sets 2 and curset lets keys 1..9
	 * choose 1..9.
	 */
	public static int cursc; //Cursor speed

	/**
	 * but[0..5] hold the indices that List.append returned for the six menu entries, which R
	 * compares with getSelectedIndex to dispatch.
	 */
	public static int[] but; //Main Menu Buttons
	public static int cur_gauge_id;
	public static int key; //Key code while waiting in the menu
	public static int play1,play2;

	/**
	 * Last command copied from FW.LC in the menu wait loop; the loop ends once this is the same
	 * object as show.
	 */
	public static Command clicked;
	public static Command show;
	public static Command menu, menu2;
	public static Command exit;

	/**
	 * One flag per golden horn, in the order locations 2, 7 and 13; an entry becomes -1 when its
	 * horn is taken, which also raises dudkai.
	 */
	public static int dudka[];
	/**
	 * Count of horns taken, 0..3, shown by koldudku.
	 */
	public static int dudkai;
	public static String dudkaitext;
	public static Image dudkainfim;
	public static Image dudkaim2forlev2;
	public static Image dudkaim2forlev7;
	public static Image dudkaim2forlev13;

	/**
	 * Each must be zero for the matching violet hedgehog hotspot to react; R sets all four to
	 * zero.
	 */
	public static int ej1us,
			   ej2us,
			   ej3us,
			   ej4us;
	/**
	 * Selection flags: -1 puts that violet hedgehog on the cursor. Key '1' in panel sets every one
	 * whose hedgehog is owned, and '*' clears them all.
	 */
	public static int ej1s,
			   ej2s,
			   ej3s,
			   ej4s;
	/**
	 * Ownership of the four violet hedgehogs found on locations 2, 9, 12 and 15; an entry is -1
	 * once picked up.
	 */
	public static int ej[];
	/**
	 * Count of violet hedgehogs picked up, 0..4, raised by each pick-up and shown by kolej.
	 */
	public static int eji;
	public static String ejitext;
	public static Image ejinfim;
	public static Image ejim;

	public static Image ejinfimor;
	public static Image ejimor;
	/**
	 * -1 once cutscene 3 hands over the orange hedgehog; key '3' in panel can only select it while
	 * this is -1.
	 */
	public static int ejor;
	/**
	 * -1 while the orange hedgehog rides on the cursor; location 1 reads it when its item is
	 * clicked.
	 */
	public static int ejors;
	/**
	 * -1 after the orange hedgehog is spent on location 1, which blocks key '3' from selecting it
	 * again.
	 */
	public static int ejorus;
	/**
	 * Orange hedgehog count shown by kolejor: 1 after cutscene 3, back to 0 once spent.
	 */
	public static int ejior;
	public static String ejitextor;

	/**
	 * After any exit is taken exactly one entry is -1, because every exit rewrites all 31 entries;
	 * only indices 0..17 have a location method in gameplay.
	 */
	public static int levelus[]; //Active levels Array
	/**
	 * Index k holds the background of location k+1; all 31 slots get a placeholder in R, and
	 * loading replaces the first 18.
	 */
	public static Image level[]; // Level graphics

	/**
	 * Becomes -1 after FIRE in the top-right corner of location 2; it swaps that location's
	 * picture and enables both the cork and the exit to location 3.
	 */
	public static int level22; //State flag of the 2nd level
	public static Image level22pic; //Pic of the changed level2

	public static Image level182pic; //Pic of the nut on the 18th level

	/**
	 * -1 asks level10 to show the bag picture on its next pass; that pass holds it for two seconds
	 * and sets the flag back to 0.
	 */
	public static int level102; //State flag of the 10th level
	public static Image level102pic; //Pic of an changed level10 after the above action

	/**
	 * Set by using item 7 on the dig spot of location 8; it draws the passage picture and opens
	 * the way to location 14.
	 */
	public static int level82; //Flag of the dug passage on the 8th level
	public static Image level82pic; //Pic of an changed level8 after the above action

	/**
	 * Set to -1 by a spot on location 3; gameplay then draws the end text on every frame, and only
	 * new_game sets it back to 0.
	 */
	public static int level2grambul; //Flag of the end message

	public static int prkol; //Quantity of items in the bag
	/**
	 * prbol[k] is -1 while item k+1 is in the bag; items stay in the bag after use, and the prNus
	 * flags hide spent ones from the panel.
	 */
	public static int prbol[]; //Bols of items in the bag
	/**
	 * -1 once item N has been spent on its target; a spent item is no longer drawn on the panel
	 * and cannot be selected there.
	 */
	public static int pr1us,
			   pr2us,
			   pr3us,
			   pr4us,
			   pr5us,
			   pr6us,
			   pr7us,
			   pr8us,
			   pr9us,
			   pr10us,
			   pr11us,
			   pr12us,
			   pr13us,
			   pr14us,
			   pr15us;
	/**
	 * -1 while item N rides on the cursor. panel selects an item only when no other item or
	 * hedgehog is selected, and each successful use sets the flag back to 0.
	 */
	public static int pr1s,
		pr2s,
		pr3s,
		pr4s,
		pr5s,
		pr6s,
		pr7s,
		pr8s,
		pr9s,
		pr10s,
		pr11s,
		pr12s,
		pr13s,
		pr14s,
		pr15s;
	/**
	 * Index k is the picture of item k+1 as placed in a location; its width and height also set
	 * the size of that item's hotspot.
	 */
	public static Image[] pr; //Items graphics in the bag
	public static Image[] pricon; //Small Items' icons (on the panel)
	/**
	 * Screen x of each panel icon. Keys 7 and 9 move all ten slots by 37 pixels.
	 */
	public static int[] xpr; //X positions of the items' icons on the panel

	public static Image mult1pict[]; //Multik number 1 slides
	/**
	 * -1 arms a cutscene and 0 marks it played; gameplay checks mult[0] before cutscene 1 and
	 * mult[2] before cutscene 3.
	 */
	public static int mult[]; //Multiks Array
	public static Image mult2pict;
	public static Image mult3pict;

	/**
	 * Loads the cursor image for this frame, moves the cursor by cursc for a held direction, draws
	 * it and then clamps the position. gameplay calls it after the location and panel, so the
	 * cursor is drawn on top and the hover state set by the location is already known.
	 */
	public static void cursor( ) throws Exception
	{
		//Cursor-defining
		if( bulcur == 0 ) { curstyle = Image.createImage( "/cur1.png" ); }
		else
		{
			// cur values 1..8 map to the eight arrow images; each call reads the chosen image
			// resource again rather than keeping it.
			if( cur == 1 ) { curstyle = Image.createImage( "/cur2d.PNG" ); }
			if( cur == 2 ) { curstyle = Image.createImage( "/cur2l.PNG" ); }
			if( cur == 3 ) { curstyle = Image.createImage( "/cur2r.PNG" ); }
			if( cur == 4 ) { curstyle = Image.createImage( "/cur2u.PNG" ); }
			if( cur == 5 ) { curstyle = Image.createImage( "/cur2ul.PNG" ); }
			if( cur == 6 ) { curstyle = Image.createImage( "/cur2ur.PNG" ); }
			if( cur == 7 ) { curstyle = Image.createImage( "/cur2dl.PNG" ); }
			if( cur == 8 ) { curstyle = Image.createImage( "/cur2dr.PNG" ); }
		}
		//Cursor-managing
		if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.UP ) { ycur -= cursc; }
		// The four directions are tested one after another, but KP holds a single key, so only one
		// axis moves per frame; at cursc 2 a held right key moves the cursor 2 pixels per frame.
		if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.DOWN ) { ycur += cursc; }
		if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.LEFT ) { xcur -= cursc; }
		if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.RIGHT ) { xcur += cursc; }
		// The cursor is drawn before the clamp below, so a frame that steps past an edge draws it
		// there once and the next frame uses the clamped value.
		G.drawImage( curstyle, xcur, ycur, Graphics.TOP | Graphics.LEFT );
		//Cursor boundaries
		if( xcur <= 1 ) { xcur = 0; }
		// Example for a buffer 176 pixels wide: xcur of 164 or more becomes 165, keeping the
		// cursor 11 pixels inside the right edge; the left and top clamps send any value of 1 or
		// less to 0.
		if( xcur >= I.getWidth( ) - 12 ) { xcur = I.getWidth( ) - 11; }
		if( ycur <= 1 ) { ycur = 0; }
		if( ycur >= I.getHeight( ) - 12 ) { ycur = I.getHeight( ) - 11; }
	}

	/**
	 * Draws the inventory strip from y 176 down and handles everything tied to held items:
	 * choosing an item by clicking its icon, shifting the ten icon slots, putting hedgehogs on the
	 * cursor and dropping all selections with '*'. Flags set here take effect in the location
	 * methods on later frames, which test them when FIRE is pressed on a target.
	 */
	public static void panel( ) throws Exception
	{
		// The panel background is read from its resource on every frame.
		G.drawImage( Image.createImage( "/panel.png" ), 0, 176, Graphics.TOP | Graphics.LEFT);
		// An icon is drawn only while its item is owned, not on the cursor and not spent, so a
		// selected item leaves a gap in its slot.
		if( ( prbol[ 1 - 1 ] == -1 ) & ( pr1s == 0 ) & ( pr1us == 0 ) ) G.drawImage( pricon[ 1 - 1 ], xpr[ 1 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 2 - 1 ] == -1 ) & ( pr2s == 0 ) & ( pr2us == 0 ) ) G.drawImage( pricon[ 2 - 1 ], xpr[ 2 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 3 - 1 ] == -1 ) & ( pr3s == 0 ) & ( pr3us == 0 ) ) G.drawImage( pricon[ 3 - 1 ], xpr[ 3 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 4 - 1 ] == -1 ) & ( pr4s == 0 ) & ( pr4us == 0 ) ) G.drawImage( pricon[ 4 - 1 ], xpr[ 4 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 5 - 1 ] == -1 ) & ( pr5s == 0 ) & ( pr5us == 0 ) ) G.drawImage( pricon[ 5 - 1 ], xpr[ 5 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 6 - 1 ] == -1 ) & ( pr6s == 0 ) & ( pr6us == 0 ) ) G.drawImage( pricon[ 6 - 1 ], xpr[ 6 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 7 - 1 ] == -1 ) & ( pr7s == 0 ) & ( pr7us == 0 ) ) G.drawImage( pricon[ 7 - 1 ], xpr[ 7 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 8 - 1 ] == -1 ) & ( pr8s == 0 ) & ( pr8us == 0 ) ) G.drawImage( pricon[ 8 - 1 ], xpr[ 8 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 9 - 1 ] == -1 ) & ( pr9s == 0 ) & ( pr9us == 0 ) ) G.drawImage( pricon[ 9 - 1 ], xpr[ 9 - 1 ], 182, Graphics.TOP | Graphics.LEFT );
		if( ( prbol[ 10 - 1 ] == -1 ) & ( pr10s == 0 ) & ( pr10us == 0 ) ) G.drawImage( pricon[ 10 - 1 ], xpr[ 10 - 1 ], 182, Graphics.TOP | Graphics.LEFT );

		//Selection Bols
		if( ( xcur > xpr[ 1 - 1 ] ) & ( xcur < xpr[ 1 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 1 - 1 ] == -1 ) & ( pr1us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr1s = -1; }
		// Clicking an icon needs the cursor x strictly between the slot x and 25 pixels right of
		// it, y below 182, FIRE held, the item owned and unspent, and no other item or hedgehog
		// selected. Example: the slot at x 43 reacts for xcur 44..67.
		if( ( xcur > xpr[ 2 - 1 ] ) & ( xcur < xpr[ 2 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 2 - 1 ] == -1 ) & ( pr2us == 0 ) & ( pr1s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr2s = -1; }
		if( ( xcur > xpr[ 3 - 1 ] ) & ( xcur < xpr[ 3 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 3 - 1 ] == -1 ) & ( pr3us == 0 ) & ( pr2s == 0 ) & ( pr1s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr3s = -1; }
		if( ( xcur > xpr[ 4 - 1 ] ) & ( xcur < xpr[ 4 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 4 - 1 ] == -1 ) & ( pr4us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr1s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr4s = -1; }
		if( ( xcur > xpr[ 5 - 1 ] ) & ( xcur < xpr[ 5 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 5 - 1 ] == -1 ) & ( pr5us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr1s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr5s = -1; }
		if( ( xcur > xpr[ 6 - 1 ] ) & ( xcur < xpr[ 6 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 6 - 1 ] == -1 ) & ( pr6us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr1s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr6s = -1; }
		if( ( xcur > xpr[ 7 - 1 ] ) & ( xcur < xpr[ 7 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 7 - 1 ] == -1 ) & ( pr7us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr1s == 0 ) & ( pr6s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr7s = -1; }
		if( ( xcur > xpr[ 8 - 1 ] ) & ( xcur < xpr[ 8 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 8 - 1 ] == -1 ) & ( pr8us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr1s == 0 ) & ( pr7s == 0 ) & ( pr6s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr8s = -1; }
		if( ( xcur > xpr[ 9 - 1 ] ) & ( xcur < xpr[ 9 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 9 - 1 ] == -1 ) & ( pr9us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr1s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr6s == 0 ) & ( pr10s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr9s = -1; }
		if( ( xcur > xpr[ 10 - 1 ] ) & ( xcur < xpr[ 10 - 1 ] + 25 ) & ( ycur > 182 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( prbol[ 10 - 1 ] == -1 ) & ( pr10us == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr1s == 0 ) & ( ej1s == 0 ) & ( ej2s == 0 ) & ( ej3s == 0 ) & ( ej4s == 0 ) & ( ejors == 0 ) ) { pr10s = -1; }

		//Cursor icons
		if( pr1s == -1 ) G.drawImage( pricon[ 1 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		// The selected item's icon follows the cursor, drawn at its bottom-right corner using the
		// size of the current cursor image.
		if( pr2s == -1 ) G.drawImage( pricon[ 2 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr4s == -1 ) G.drawImage( pricon[ 4 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr5s == -1 ) G.drawImage( pricon[ 5 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr6s == -1 ) G.drawImage( pricon[ 6 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr7s == -1 ) G.drawImage( pricon[ 7 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr8s == -1 ) G.drawImage( pricon[ 8 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr9s == -1 ) G.drawImage( pricon[ 9 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		if( pr10s == -1 ) G.drawImage( pricon[ 10 - 1 ], xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );

		//Shifting right
		if( KP == '9' )
		{
			// Shifts only while the last slot is at 144 or more: from the loading value 255,
			// repeated '9' presses give 218, 181, 144 and 107, then stop, so at most four steps.
			if( xpr[ 10 - 1 ] >= 144 ) { for( j = 1; j <= 10; ++j ) xpr[ j - 1 ] -= 37; }
			// The pause keeps one held press from shifting again on the very next frame; it runs
			// even when no shift happens.
			Thread.sleep( 250 );
		}
		//Shifting left
		if( KP == '7' )
		{
			// Shifts back only while the first slot is left of 43, so it never moves right of its
			// loading value 6; after one '9' step (6 becomes -31) one '7' step restores 6.
			if( xpr[ 1 - 1 ] < 43 ) { for( j = 1; j <= 10; ++j ) xpr[ j - 1 ] += 37; }
			Thread.sleep( 250 );
		}

		//Items using
		if( ( ej[ 1 - 1 ] == -1 ) & ( KP == '1' ) & ( pr1s == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) ) ej1s = -1;
		// Key '1' puts every owned violet hedgehog on the cursor at once, but only while no item
		// is selected; the draw below shows a single hedgehog image however many are set.
		if( ( ej[ 2 - 1 ] == -1 ) & ( KP == '1' ) & ( pr1s == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) ) ej2s = -1;
		if( ( ej[ 3 - 1 ] == -1 ) & ( KP == '1' ) & ( pr1s == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) ) ej3s = -1;
		if( ( ej[ 4 - 1 ] == -1 ) & ( KP == '1' ) & ( pr1s == 0 ) & ( pr2s == 0 ) & ( pr3s == 0 ) & ( pr4s == 0 ) & ( pr5s == 0 ) & ( pr6s == 0 ) & ( pr7s == 0 ) & ( pr8s == 0 ) & ( pr9s == 0 ) & ( pr10s == 0 ) ) ej4s = -1;
		// Key '3' puts the orange hedgehog on the cursor once it is owned and until it is spent.
		// There is no check for other held items here.
		if( ( ejor == -1 ) & ( ejorus == 0 ) & ( KP == '3' ) ) ejors = -1;
		//ejors == -1 -> на курсоре оранжевый еж
		if( ejors == -1 ) G.drawImage( ejimor, xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		//ej1s..ej4s == -1 -> на курсоре фиолетовый еж
		if( ej1s == -1 ) G.drawImage( ejim, xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		else if( ej2s == -1 ) G.drawImage( ejim, xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		else if( ej3s == -1 ) G.drawImage( ejim, xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );
		else if( ej4s == -1 ) G.drawImage( ejim, xcur + curstyle.getWidth( ), ycur + curstyle.getHeight( ), Graphics.TOP | Graphics.LEFT );

		// '*' drops whatever is on the cursor. gameplay relies on this: the item-3 viewer exits on
		// '*', and the key still held clears pr3s here in the same frame.
		if( KP == '*' ) {pr1s = 0;pr2s = 0;pr3s = 0;pr4s = 0;pr5s = 0;pr6s = 0;pr7s = 0;pr8s = 0;pr9s = 0;pr10s = 0; ej1s = 0;ej2s = 0;ej3s = 0; ej4s = 0;  ejors = 0; }
	}

	/**
	 * Draws the horn counter on the top row: icon at x 71, the count 16 pixels to its right, then
	 * '/3' 6 pixels further.
	 */
	public static void koldudku( ) throws Exception
	{
		// Only counts 0..3 have a string; any other value keeps the previous text.
		if( dudkai == 0 ) { dudkaitext = "0"; }
		if( dudkai == 1 ) { dudkaitext = "1"; }
		if( dudkai == 2 ) { dudkaitext = "2"; }
		if( dudkai == 3 ) { dudkaitext = "3"; }
		G.setColor( 255, 255, 255 );
		G.drawImage( dudkainfim, 71, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( dudkaitext, 87, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( "/3", 93, 0, Graphics.TOP | Graphics.LEFT );
	}

	/**
	 * Draws the violet hedgehog counter in the top-left corner, with the same icon, count and
	 * total layout as the horn counter.
	 */
	public static void kolej( ) throws Exception
	{
		// Counts 0..4 have a string; any other value keeps the previous text.
		if( eji == 0 ) { ejitext = "0"; }
		if( eji == 1 ) { ejitext = "1"; }
		if( eji == 2 ) { ejitext = "2"; }
		if( eji == 3 ) { ejitext = "3"; }
		if( eji == 4 ) { ejitext = "4"; }
		G.setColor( 255, 255, 255 );
		G.drawImage( ejinfim, 1, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( ejitext, 17, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( "/4", 23, 0, Graphics.TOP | Graphics.LEFT );
	}

	/**
	 * Draws the orange hedgehog counter at x 36, between the other two counters, out of a total of
	 * 1.
	 */
	public static void kolejor( ) throws Exception
	{
		// Only 0 and 1 are mapped, matching the values multik3 and location 1 assign.
		if( ejior == 0 ) { ejitextor = "0"; }
		if( ejior == 1 ) { ejitextor = "1"; }
		G.setColor( 255, 255, 255 );
		G.drawImage( ejinfimor, 36, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( ejitextor, 52, 0, Graphics.TOP | Graphics.LEFT );
		G.drawString( "/1", 58, 0, Graphics.TOP | Graphics.LEFT );
	}

	/**
	 * Plays the opening cutscene on the game thread: each slide is drawn, pushed to the screen and
	 * held with a sleep, about 38 seconds in all (2.5+5+5+5+9+2.5+4+2.5+2.5), with no input read.
	 * It ends by putting item 3 in the bag and clearing mult[0], so the do-while runs once and
	 * gameplay does not start it again.
	 */
	public static void multik1( ) throws Exception
	{
		do
		{
			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			// Slides built on the location 4 picture put their text at y 176 and 191 below it;
			// slides with a cutscene picture put text from about y 132 down.
			G.drawImage( level[ 4 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Дядя Бленни, ", 1, 176, Graphics.TOP | Graphics.LEFT );
			G.drawString( "как вы здесь оказались?", 1, 191, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2500 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult1pict[ 1 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Ох, Лютер.Великая раковина", 1, 132, Graphics.TOP | Graphics.LEFT );
			G.drawString( "была украдена. Без нее мы", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "не можем праздновать День", 1, 163, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Основателя. А так, как я - ", 1, 178, Graphics.TOP | Graphics.LEFT );
			G.drawString( "великий хранитель раковины,", 1, 193, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 5000 );

			G.setColor( 0, 0, 0 );
			// Only the area from y 135 down is cleared, so the slide picture stays while the text
			// below it changes.
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "то я и - главный подозрева-", 1, 133, Graphics.TOP | Graphics.LEFT );
			G.drawString( "емый. Но я этого не делал!", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Вот возьмите! Этот чертеж", 1, 163, Graphics.TOP | Graphics.LEFT );
			G.drawString( "великой раковины был", 1, 178, Graphics.TOP | Graphics.LEFT );
			G.drawString( "сделан до кражи", 1, 193, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 5000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Безценную раковину напол-", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "няли 3 золотых рожка. Но", 1, 150, Graphics.TOP | Graphics.LEFT );
			G.drawString( "они могли выпасть.", 1, 165, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 5000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult1pict[ 2 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "А вот фотография всех тех,", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "кто был около места", 1, 150, Graphics.TOP | Graphics.LEFT );
			G.drawString( "преступления.", 1, 165, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 9000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( level[ 4 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "А ваш верный морской пес", 1, 176, Graphics.TOP | Graphics.LEFT );
			G.drawString( "может унюхать вора?", 1, 191, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2500 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult1pict[ 3 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Согги сильно постарел. Его", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "нюх уже не тот. Но если вы", 1, 150, Graphics.TOP | Graphics.LEFT );
			G.drawString( "найдете 3 золотых рожка,", 1, 165, Graphics.TOP | Graphics.LEFT );
			G.drawString( "он сможет взять след вора.", 1, 180, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 4000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( level[ 4 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Дядюшка Бленни,мы найдем", 1, 176, Graphics.TOP | Graphics.LEFT );
			G.drawString( "золотые рожки! =)", 1, 191, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2500 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult1pict[ 1 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Вы моя последняя надежда", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Ты и твоя подружка Фредди!", 1, 150, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2500 );

			prbol[ 3 - 1 ] = -1; //Выдается чертеж
			// Clearing the flag ends this loop and keeps gameplay from calling the cutscene on
			// later frames.
			mult[ 1 - 1 ] = 0;
		} while( mult[ 1 - 1 ] != 0 );
	}

	/**
	 * Wallet cutscene: three slides of six seconds each, 18 seconds in all, that put item 5 in the
	 * bag. level11 calls it on FIRE over the wallet, and once prbol[4] is -1 the wallet hotspot
	 * there no longer reacts.
	 */
	public static void multik2( ) throws Exception
	{
		do
		{
			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult2pict, 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Эй смотри. В этом", 1, 132, Graphics.TOP | Graphics.LEFT );
			G.drawString( "бумажнике так много", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "оранжевых морских ежей!", 1, 163, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Мы - богаты!", 1, 178, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Сказочно богаты!", 1, 193, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Этот бумажник нам не", 1, 133, Graphics.TOP | Graphics.LEFT );
			G.drawString( "принадлежит, Лютер", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Тут написано, что он", 1, 163, Graphics.TOP | Graphics.LEFT );
			G.drawString( "принадлежит кому-то,", 1, 178, Graphics.TOP | Graphics.LEFT );
			G.drawString( "кого называют Великим", 1, 193, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Хранителем Раковины.", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Я возьму его себе,", 1, 150, Graphics.TOP | Graphics.LEFT );
			G.drawString( "пока мы не найдем его", 1, 165, Graphics.TOP | Graphics.LEFT );
			G.drawString( "владельца.", 1, 178, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			prbol[ 5 - 1 ] = -1; //Лютер получает кошелек
			prkol++;
			// Marks cutscene 2 as played; the loop test reads this same entry, so the body runs
			// once.
			mult[ 2 - 1 ] = 0;
		} while( mult[ 2 - 1 ] != 0 );
	}

	/**
	 * Returning the wallet: 18 seconds of slides, then the orange hedgehog becomes owned with
	 * count 1, and item 5 is marked spent and taken off the cursor, so it disappears from the
	 * panel. gameplay starts it only while mult[2] is -1, and it sets that entry to 0.
	 */
	public static void multik3( ) throws Exception
	{
		do
		{
			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawImage( mult3pict, 0, 0, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Мой Бумажник!", 1, 132, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Как хорошо, что вы мне", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "помогаете.", 1, 163, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Пожалуйста, возьмите этого", 1, 133, Graphics.TOP | Graphics.LEFT );
			G.drawString( "оранжевого морского ежа.", 1, 148, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Фредди: Спасибо!", 1, 178, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 135, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Лютер:Только одного?!!", 1, 135, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Лютер, скажи \"Спасибо\"!", 1, 150, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Спасибо дядя Бленни!", 1, 178, Graphics.TOP | Graphics.LEFT );

			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 6000 );

			ejor = -1; // Лютер получает оранжевого морского ежа
			// ejior feeds kolejor's counter, and ejor lets key '3' in panel put the hedgehog on
			// the cursor.
			ejior = 1;
			pr5us = -1; //Кошелек исчезает
			pr5s  = 0;

			mult[ 3 - 1 ] = 0;
		} while( mult[ 2 - 1 ] != 0 );
	}

	//##########################################################
	//############### LOCATIONS ################################
	//##########################################################

	//*************************************************************
	//Location of the level1!
	public static void level1( ) throws Exception
	{
		// Starting location: draws the background and, while item 1 is not owned, the item at
		// (118,25). Taking the item costs the orange hedgehog, and a region on the right edge
		// leads to location 2.
		G.drawImage( level[ 1 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		if( prbol[ 1 - 1 ] == 0 ) G.drawImage( pr[ 1 - 1 ], 118, 25, Graphics.TOP | Graphics.LEFT );
		// Hotspots use strict bounds on the cursor's top-left corner: with an item 20 pixels wide
		// placed at x 118, the cursor reacts for xcur 119..137.
		if( ( xcur > 118 ) & ( xcur < 118 + pr[ 1 - 1 ].getWidth( ) ) & ( prbol[ 1 - 1 ] == 0 ) & ( ycur > 25 ) & ( ycur < 25 + pr[ 1 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Словарик", 1, 170, Graphics.TOP | Graphics.LEFT );
			//Pick-up action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// The item is traded for the orange hedgehog on the cursor: ejorus -1 stops key
				// '3' from selecting it again and ejior drops its counter to 0.
				if( ejors == -1 )
				{
					prbol[ 1 - 1 ] = -1; //Item added to the bag
					prkol++;
					ejior = 0;
					ejors = 0;
					ejorus = -1;
				}
				else { G.setColor( 255, 255, 255 );G.drawString( "Необходим 1 ор.еж",0,160,Graphics.TOP | Graphics.LEFT ); T.repaint( ); T.serviceRepaints( ); Thread.sleep( 1000 ); } //If no orange sea hedgehog on the cursor
			}
		}
		//To level 2
		if( ( xcur > 145 ) & ( xcur < 176 ) & ( ycur > 70 ) & ( ycur < 156 ) ) { bulcur = -1; cur = 1; }
		// Hovering the exit region sets the down-arrow cursor; FIRE there makes location 2 the
		// only active entry. gameplay tests location 2 after location 1, so the new location is
		// drawn in this same frame.
		if( ( xcur > 145 ) & ( xcur < 176 ) & ( ycur > 70 ) & ( ycur < 156 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			// The loop rewrites all 31 flags so that only the target stays -1; every exit in the
			// location methods uses this same pattern.
			for( i = 1; i <= 31; ++i )
			{
				if( i == 2 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
		}
	}

	//*************************************************************
	//Location of the level2!
	public static void level2( ) throws Exception
	{
		//Framework
		if( level22 == 0 ) { G.drawImage( level[ 2 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT ); }
		// level22 chooses between the two backgrounds; it is set by FIRE in the top-right corner
		// further down and cleared only by new_game.
		if( level22 == -1 ) { G.drawImage( level22pic, 0, 0, Graphics.TOP | Graphics.LEFT ); }
		//Violet sea hedgehog
		if( ej[ 1 - 1 ] == 0 ) G.drawImage( ejim, 21, 90, Graphics.TOP | Graphics.LEFT );
		// Hedgehog 1 can be taken while it is not owned and ej1us is 0; picking it up raises eji
		// for the counter.
		if( ( xcur > 21 ) & ( xcur < 21 + ejim.getWidth( ) ) & ( ej[ 1 - 1 ] == 0 ) & ( ycur > 90 ) & ( ycur < 90 + ejim.getHeight( ) ) & ( ej1us == 0 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Фиолетовый еж", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Pick-up action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) { ej[ 1 - 1 ] = -1; eji++; } //Hedgehog added to the bag
		}
		//Cork
		if( ( level22 == -1 ) & ( prbol[ 2 - 1 ] == 0 ) ) { G.drawImage( pr[ 2 - 1 ], 119, 122, Graphics.TOP | Graphics.LEFT ); }
		// The cork exists only on the changed picture: both its drawing and its hotspot require
		// level22 to be -1.
		if( ( xcur > 119 ) & ( xcur < 119 + pr[ 2 - 1 ].getWidth( ) ) & ( prbol[ 2 - 1 ] == 0 ) & ( ycur > 122 ) & ( ycur < 122 + pr[ 2 - 1 ].getHeight( ) ) & ( level22 == -1 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Пробка", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ prbol[ 2 - 1 ] = -1; prkol++; }
		}
		//Golden horn
		if( dudka[ 1 - 1 ] == -1 ) { G.drawImage( dudkaim2forlev2, 62, 140, Graphics.TOP | Graphics.LEFT ); }
		// The horn hotspot is a fixed strip, x 77..156 and y 158..164, and reacts only until the
		// horn is taken; the image at (62,140) is drawn only after that.
		if( ( xcur > 76 ) & ( xcur < 157 ) & ( dudka[ 1 - 1 ] == 0 ) & ( ycur > 157 ) & ( ycur < 165 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Золотой рожок", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// Needs item 10 on the cursor; on success the horn is counted and item 10 is spent
				// and taken off the cursor. Otherwise a hint is drawn, and it lasts only for this
				// frame.
				if( pr10s == -1 )
				{ dudka[ 1 - 1 ] = -1;dudkai++; pr10s  = 0; pr10us  = -1; }
				else { G.drawString( "Кусаеться! Нужно чем-то подпереть.", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}
		}
		//To level 1
		if( ( xcur < 26 ) & ( ycur < 53 ) ) { bulcur = -1; cur = 4; }
		// Exit back to location 1; since location 1 is tested earlier in gameplay, it appears on
		// the next frame. The 250 ms pause gives time to release FIRE before the next frame tests
		// it again.
		if( ( xcur < 26 ) & ( ycur < 53 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 1 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Changes the level picture
		if( ( xcur > 153 ) & ( ycur < 30 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) ) { level22 = -1; }
		//To level 3
		if( ( xcur > 95 ) & ( xcur < 143 ) & ( ycur > 41 ) & ( ycur < 100 ) & ( level22 == -1 ) ) { bulcur = -1; cur = 4; }
		// The exit to location 3 works only after the picture change; its arrow cursor also
		// appears only then.
		if( ( xcur > 95 ) & ( xcur < 143 ) & ( ycur > 41 ) & ( ycur < 100 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( level22 == -1 ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 3 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level3!
	public static void level3( ) throws Exception
	{
		// Hub location with five exits and the end-message spot at x 107..118, y 62..75. Exits are
		// tested in the order 2, 16, 4, 5, 6, and a later test overwrites both the cursor shape
		// and levelus set by an earlier one.
		G.drawImage( level[ 3 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//End message trigger
		if( ( xcur > 106 ) & ( xcur < 119 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( ycur > 61 ) & ( ycur < 76 ) ) { level2grambul = -1; }
		//To level 2
		if( ( xcur < 36 ) & ( ycur > 105 ) & ( ycur < 148 ) )
		{ bulcur = -1; cur = 2; }
		// Same region as the hover test above, with its bounds written in another order.
		if( ( xcur <  36) & ( ycur < 148 ) & ( ycur > 105 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 2 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 16
		if( ( xcur > 120 ) & ( ycur < 76 ) ) { bulcur = -1; cur = 6; }
		// The region to location 16 is the top right, x above 120 and y below 76; location 16 is
		// tested after 3 in gameplay, so it draws in this same frame.
		if( ( xcur > 120 ) & ( ycur < 76 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 16 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 4
		if( ( xcur > 129 ) & ( ycur > 93 ) & ( ycur < 132 ) ) { bulcur = -1; cur = 8; }
		// The region to location 4 sits below the one to 16, so the two never overlap.
		if( ( xcur > 129 ) & ( ycur > 93 ) & ( ycur < 132 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 4 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 5
		if( ( xcur < 54 ) & ( ycur > 22 ) & ( ycur < 59 ) ) { bulcur = -1; cur = 2; }
		// The regions for 5 (x below 54, y 23..58) and 6 (x below 107, y 15..56) overlap. In the
		// overlap the cursor shows direction 5 from the later test, and FIRE first activates 5 and
		// then 6, so location 6 wins after two 250 ms pauses.
		if( ( xcur < 54 ) & ( ycur > 22 ) & ( ycur < 59 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 5 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 6
		if( ( xcur < 107 ) & ( ycur > 14 ) & ( ycur < 57 ) ) { bulcur = -1; cur = 5; }
		if( ( xcur < 107 ) & ( ycur > 14 ) & ( ycur < 57 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 6 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level4!
	public static void level4( ) throws Exception
	{
		// Location 4 holds only the exit back to 3; cutscenes 1 and 3 are started by gameplay
		// while this location is active.
		G.drawImage( level[ 4 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 3
		if( ( xcur < 35 ) & ( ycur > 33 ) & ( ycur < 104 ) ) { bulcur = -1; cur = 5; }
		if( ( xcur < 35 ) & ( ycur > 33 ) & ( ycur < 104 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 3 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level5!
	public static void level5( ) throws Exception
	{
		// Dead-end location with a single exit in the lower right back to location 3.
		G.drawImage( level[ 5 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 3
		if( ( xcur > 144 ) & ( ycur > 129 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 8; }
		if( ( xcur > 144 ) & ( ycur > 129 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 3 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level6!
	public static void level6( ) throws Exception
	{
		// Crossroads between locations 3, 7 and 10, each reached through its own screen region.
		G.drawImage( level[ 6 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 3
		if( ( xcur > 143 ) & ( ycur > 125 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 8; }
		if( ( xcur > 143 ) & ( ycur > 125 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 3 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 7
		if( ( xcur < 34 ) & ( ycur < 62 ) ) { bulcur = -1; cur = 5; }
		if( ( xcur < 34 ) & ( ycur < 62 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 7 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 10
		if( ( xcur > 130 ) & ( ycur > 64 ) & ( ycur < 100 ) ) { bulcur = -1; cur = 6; }
		if( ( xcur > 130 ) & ( ycur > 64 ) & ( ycur < 100 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i ==  10 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level7!
	public static void level7( ) throws Exception
	{
		// Has exits to 6, 8 and 9, and the second horn, which needs item 9 on the cursor.
		G.drawImage( level[ 7 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 6
		if( ( xcur > 150 ) & ( ycur > 104 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 8; }
		if( ( xcur > 150 ) & ( ycur > 104 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 6 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 8
		if( ( xcur < 42 ) & ( ycur < 62 ) ) { bulcur = -1; cur = 4; }
		if( ( xcur < 42 ) & ( ycur < 62 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 8 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 9
		if( ( xcur > 134 ) & ( ycur > 59 ) & ( ycur < 107 ) ) { bulcur = -1; cur = 6; }
		if( ( xcur > 134 ) & ( ycur > 59 ) & ( ycur < 107 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i ==  9 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Golden horn
		if( dudka[ 2 - 1 ] == -1 ) { G.drawImage( dudkaim2forlev7, 118, 21, Graphics.TOP | Graphics.LEFT ); }
		// Horn 2 hotspot is x 122..161, y 23..45, active only until the horn is taken; the image
		// at (118,21) is drawn only afterwards.
		if( ( xcur > 121 ) & ( xcur < 162 ) & ( dudka[ 2 - 1 ] == 0 ) & ( ycur > 22 ) & ( ycur < 46 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Золотой рожок", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// Success counts the horn and spends item 9; without it a hint is drawn for this
				// frame only.
				if( pr9s == -1 )
				{ dudka[ 2 - 1 ] = -1;dudkai++; pr9s  = 0; pr9us  = -1; }
				else { G.drawString( "Ручка слетает! Нужна гайка!", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}
		}
	}

	//*************************************************************
	//Location of the level8!
	public static void level8( ) throws Exception
	{
		// Location 8 leads back to 7 and, once the passage has been dug with item 7, on to 14.
		G.drawImage( level[ 8 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 7
		if( ( xcur > 120 ) & ( ycur > 131 ) ) { bulcur = -1; cur = 1; }
		if( ( xcur > 120 ) & ( ycur > 131 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 7 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 14, only after the passage is dug
		if( ( xcur > 24 ) & ( ycur > 103 ) & ( xcur < 91 ) & ( ycur < 141 ) & ( level82 == -1 ) ) { bulcur = -1; cur = 2; }
		// level82 gates both the arrow cursor and the move, so before digging this region acts as
		// plain background.
		if( ( xcur > 24 ) & ( ycur > 103 ) & ( xcur < 91 ) & ( ycur < 141 ) & ( level82 == -1 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 14 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Dug passage
		if( level82 == -1 ) { G.drawImage( level82pic, 23, 97, Graphics.TOP | Graphics.LEFT ); }
		// Dig spot x 127..156, y 102..129; it stops reacting once level82 is -1.
		if( ( xcur > 126 ) & ( xcur < 157 ) & ( level82 == 0 ) & ( ycur > 101 ) & ( ycur < 130 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Это похоже на проход", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				if( pr7s == -1 )
				{
					// Sets the passage flag and spends item 7; the passage picture is drawn at
					// (23,97) from the next frame on.
					level82 = -1;
					pr7s  = 0;
					pr7us  = -1;
				}
				else { G.drawString( "Плавниками не откопаешь!", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}
		}
	}

	//*************************************************************
	//Location of the level9!
	public static void level9( ) throws Exception
	{
		// Dead end off location 7 with item 4 and violet hedgehog 2, both taken by FIRE with
		// nothing needed on the cursor.
		G.drawImage( level[ 9 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 7
		if( ( xcur > 150 ) & ( ycur > 104 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 1; }
		if( ( xcur > 150 ) & ( ycur > 104 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 7 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Key
		if( prbol[ 4 - 1 ] == 0 ) { G.drawImage( pr[ 4 - 1 ], 109, 137, Graphics.TOP | Graphics.LEFT ); }
		// Item 4 opens horn 3 on location 13, where it is spent.
		if( ( xcur > 109 ) & ( xcur < 109 + pr[ 4 - 1 ].getWidth( ) ) & ( prbol[ 4 - 1 ] == 0 ) & ( ycur > 137 ) & ( ycur < 137 + pr[ 4 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Ключик", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ prbol[ 4 - 1 ] = -1; prkol++; } //Item added to the bag
		}
		//Violet sea hedgehog
		if( ej[ 2 - 1 ] == 0 ) G.drawImage( ejim, 119, 99, Graphics.TOP | Graphics.LEFT );
		if( ( xcur > 119 ) & ( xcur < 119 + ejim.getWidth( ) ) & ( ej[ 2 - 1 ] == 0 ) & ( ycur > 99 ) & ( ycur < 99 + ejim.getHeight( ) ) & ( ej2us == 0 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Фиолетовый еж", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Pick-up action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) { ej[ 2 - 1 ] = -1; eji++; } //Hedgehog added to the bag
		}
	}

	//*************************************************************
	//Location of the level10!
	public static void level10( ) throws Exception
	{
		// Exits to 6 and 11, a bag that briefly shows a picture, and a tourist who swaps item 1
		// for item 10.
		G.drawImage( level[ 10 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 6
		if( ( xcur <  48 ) & ( ycur > 98 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 7; }
		if( ( xcur <  48 ) & ( ycur > 98 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 6 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 11
		if( ( xcur > 111 ) & ( ycur > 22 ) & ( ycur < 70 ) ) { bulcur = -1; cur = 4; }
		if( ( xcur > 111 ) & ( ycur > 22 ) & ( ycur < 70 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 11 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Shows the picture once for 2 seconds
		if( level102 == -1 )
		{
			// Runs on the pass after FIRE set level102: the picture is pushed to the screen and
			// held two seconds, then the flag is cleared. If FIRE is still held after the pause,
			// the hover test below sets it again and the picture repeats on the next frame.
			G.drawImage( level102pic, 65, 0, Graphics.TOP | Graphics.LEFT );
			T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2000 );
			level102 = 0;
		}
		if( ( xcur > 108 ) & ( xcur < 140 ) & ( level102 == 0 ) & ( ycur > 65 ) & ( ycur < 90 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "А что в сумочке?", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				level102 = -1;
				// This text is drawn at the same y as the hover label, over it, and lasts only for
				// this frame.
				G.drawString( "Тумблер-Юмблер Распиратель.", 1, 160, Graphics.TOP | Graphics.LEFT );
			}
		}
		//Tourist
		if( ( xcur > 67 ) & ( ycur > 10 ) & ( xcur < 101 ) & ( ycur < 93 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Поговорить с туристом", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// The tourist region x 68..100, y 11..92 takes item 1 from the cursor and puts
				// item 10 in the bag, with item 1 marked spent.
				if( pr1s == -1 )
				{
					//Item added to the bag
					prkol++;
					prbol[ 10 - 1 ] = -1;
					pr1s  = 0;
					pr1us  = -1;
				}
				else { G.drawString( "Турист по-русски не понимает.", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}
		}
	}

	//*************************************************************
	//Location of the level11!
	public static void level11( ) throws Exception
	{
		// Junction leading to 13, 12 and 10, with the wallet that starts cutscene 2.
		G.drawImage( level[ 11 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 13
		if( ( xcur > 122 ) & ( ycur > 13 ) & ( ycur < 65 ) ) { bulcur = -1; cur = 6; }
		if( ( xcur > 122 ) & ( ycur > 13 ) & ( ycur < 65 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 13 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 12
		if( ( xcur > 80 ) & ( ycur > 124 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 8; }
		if( ( xcur > 80 ) & ( ycur > 124 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 12 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 10
		if( ( xcur < 66 ) & ( ycur < 70 ) )
		{ bulcur = -1; cur = 5; }
		if( ( xcur < 66 ) & ( ycur < 70 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 10 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Wallet
		if( prbol[ 5 - 1 ] == 0 ) { G.drawImage( pr[ 5 - 1 ], 53, 118, Graphics.TOP | Graphics.LEFT ); }
		if( ( xcur > 53 ) & ( xcur < 53 + pr[ 5 - 1 ].getWidth( ) ) & ( prbol[ 5 - 1 ] == 0 ) & ( ycur > 118 ) & ( ycur < 118 + pr[ 5 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Кошелек", 1, 160, Graphics.TOP | Graphics.LEFT );
			// The cutscene blocks this frame for 18 seconds and puts the wallet in the bag, so
			// neither the wallet nor its label appears from the next frame.
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ multik2( ); }
		}
	}

	//*************************************************************
	//Location of the level12!
	public static void level12( ) throws Exception
	{
		// Dead end holding violet hedgehog 3 at (137,12), reached from location 11.
		G.drawImage( level[ 12 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 11
		if( ( xcur < 42 ) & ( ycur < 22 ) ) { bulcur = -1; cur = 4; }
		if( ( xcur < 42 ) & ( ycur < 22 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 11 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Violet sea hedgehog
		if( ej[ 3 - 1 ] == 0 ) G.drawImage( ejim, 137, 12, Graphics.TOP | Graphics.LEFT );
		if( ( xcur > 137 ) & ( xcur < 137 + ejim.getWidth( ) ) & ( ej[ 3 - 1 ] == 0 ) & ( ycur > 12 ) & ( ycur < 12 + ejim.getHeight( ) ) & ( ej3us == 0 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Фиолетовый еж", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Pick-up action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ ej[ 3 - 1 ] = -1; eji++; } //Hedgehog added to the bag
		}
	}

	//*************************************************************
	//Location of the level13!
	public static void level13( ) throws Exception
	{
		// Holds horn 3, opened with item 4, and item 6, taken with item 8 on the cursor.
		G.drawImage( level[ 13 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 11
		if( ( xcur < 29 ) & ( ycur < 94 ) ) { bulcur = -1; cur = 2; }
		if( ( xcur < 29 ) & ( ycur < 94 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 11 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Golden horn
		if( dudka[ 3 - 1 ] == 0 ) { G.drawImage( dudkaim2forlev13, 73, 134, Graphics.TOP | Graphics.LEFT ); }
		// Here the horn image is drawn while the horn is still there, and the hotspot takes its
		// size from that image.
		if( ( xcur > 73 ) & ( xcur < 73 + dudkaim2forlev13.getWidth( ) ) & ( dudka[ 3 - 1 ] == 0 ) & ( ycur > 134 ) & ( ycur < 134 + dudkaim2forlev13.getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Золотой рожок", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// Using item 4 counts the horn and marks item 4 spent, taking it off the cursor.
				if( pr4s == -1 )
				{ dudka[ 3 - 1 ] = -1;dudkai++; pr4us  = -1; pr4s  = 0; }
				else
				{ G.setColor( 255, 255, 255 ); G.drawString( "Замок открываеться ключами!", 0, 145, Graphics.TOP | Graphics.LEFT );
				}
			}
		}
		//Pliers
		if( prbol[ 6 - 1 ] == 0 ) { G.drawImage( pr[ 6 - 1 ], 33, 114, Graphics.TOP | Graphics.LEFT ); }
		if( ( xcur > 33 ) & ( xcur < 33 + pr[ 6 - 1 ].getWidth( ) ) & ( prbol[ 6 - 1 ] == 0 ) & ( ycur > 114 ) & ( ycur < 114 + pr[ 6 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Плоскогубцы", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// Taking item 6 spends item 8 from the cursor; item 6 in turn is needed for item 9
				// on location 18.
				if( pr8s == -1 )
				{ prbol[ 6 - 1 ] = -1; prkol++; pr8s  = 0; pr8us  = -1; } //Item added to the bag
				else { G.drawString( "Можно подряпать плавники!", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}
		}
	}

	//*************************************************************
	//Location of the level14!
	public static void level14( ) throws Exception
	{
		// Reached only through the dug passage on 8; leads back there and on to 15.
		G.drawImage( level[ 14 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 8
		if( ( xcur > 117 ) & ( xcur < 167 ) & ( ycur > 36 ) & ( ycur < 76 ) ) { bulcur = -1; cur = 6; }
		if( ( xcur > 117 ) & ( xcur < 167 ) & ( ycur > 36 ) & ( ycur < 76 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 8 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 15
		if( ( xcur < 58 ) & ( ycur > 132 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 1; }
		if( ( xcur < 58 ) & ( ycur > 132 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 15 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level15!
	public static void level15( ) throws Exception
	{
		// Dead end with violet hedgehog 4, the last of the four counted by kolej.
		G.drawImage( level[ 15 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 14
		if( ( xcur > 136 ) & ( ycur < 108 ) ) { bulcur = -1; cur = 4; }
		if( ( xcur > 136 ) & ( ycur < 108 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 14 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Violet sea hedgehog
		if( ej[ 4 - 1 ] == 0 ) G.drawImage( ejim, 76, 153, Graphics.TOP | Graphics.LEFT );
		if( ( xcur > 76 ) & ( xcur < 76 + ejim.getWidth( ) ) & ( ej[ 4 - 1 ] == 0 ) & ( ycur > 153 ) & ( ycur < 153 + ejim.getHeight( ) ) & ( ej4us == 0 ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Фиолетовый еж", 1, 160, Graphics.TOP | Graphics.LEFT );
			//Pick-up action
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ ej[ 4 - 1 ] = -1; eji++; } //Hedgehog added to the bag
		}
	}

	//*************************************************************
	//Location of the level16!
	public static void level16( ) throws Exception
	{
		// Exits to 3, 17 and 18; the three regions do not overlap, so at most one arrow shows.
		G.drawImage( level[ 16 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 3
		if( ( xcur < 49 ) & ( ycur > 126 ) ) { bulcur = -1; cur = 7; }
		if( ( xcur < 49 ) & ( ycur > 126 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 3 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 17
		if( ( xcur < 39 ) & ( ycur < 81 ) ) { bulcur = -1; cur = 5; }
		if( ( xcur < 39 ) & ( ycur < 81 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 17 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//To level 18
		if( ( xcur >  149 ) & ( ycur > 49 ) & ( ycur < 139 ) ) { bulcur = -1; cur = 3; }
		if( ( xcur >  149 ) & ( ycur > 49 ) & ( ycur < 139 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 18 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
	}

	//*************************************************************
	//Location of the level17!
	public static void level17( ) throws Exception
	{
		// Holds item 8, which needs nothing to pick up and starts the chain through item 6 and
		// item 9 that leads to horn 2.
		G.drawImage( level[ 17 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 16
		if( ( xcur > 113 ) & ( ycur > 38 ) & ( ycur < 113 ) ) { bulcur = -1; cur = 6; }
		if( ( xcur > 113 ) & ( ycur > 38 ) & ( ycur < 113 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 16 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Glove
		if( prbol[ 8 - 1 ] == 0 ) G.drawImage( pr[ 8 - 1 ], 21, 144, Graphics.TOP | Graphics.LEFT );
		if( ( xcur > 21 ) & ( xcur < 21 + pr[ 8 - 1 ].getWidth( ) ) & ( prbol[ 8 - 1 ] == 0 ) & ( ycur > 144 ) & ( ycur < 144 + pr[ 8 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Перчатка", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ prbol[ 8 - 1 ] = -1; prkol++; }
		}
	}

	//*************************************************************
	//Location of the level18!
	public static void level18( ) throws Exception
	{
		// Holds item 7, taken freely, and item 9, which needs item 6 on the cursor.
		G.drawImage( level[ 18 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
		//To level 16
		if( ( xcur < 56 ) & ( ycur > 131 ) & ( ycur < 176 ) ) { bulcur = -1; cur = 7; }
		if( ( xcur < 56 ) & ( ycur > 131 ) & ( ycur < 176 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) )
		{
			for( i = 1; i <= 31; ++i )
			{
				if( i == 16 ) { levelus[ i - 1 ] = -1; }
				else { levelus[ i - 1 ] = 0; }
			}
			Thread.sleep( 250 );
		}
		//Shovel
		if( prbol[ 7 - 1 ] == 0 ) G.drawImage( pr[ 7 - 1 ], 21, 67, Graphics.TOP | Graphics.LEFT );
		if( ( xcur > 21 ) & ( xcur < 21 + pr[ 7 - 1 ].getWidth( ) ) & ( prbol[ 7 - 1 ] == 0 ) & ( ycur > 67 ) & ( ycur < 67 + pr[ 7 - 1 ].getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Лопатка", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{ prbol[ 7 - 1 ] = -1; prkol++; }
		}
		//Nut
		if( prbol[ 9 - 1 ] == -1 ) G.drawImage( level182pic, 73, 112, Graphics.TOP | Graphics.LEFT );
		// The item 9 hotspot takes its size from level182pic and reacts while item 9 is not owned.
		if( ( xcur > 73 ) & ( xcur < 73 + level182pic.getWidth( ) ) & ( prbol[ 9 - 1 ] == 0 ) & ( ycur > 112 ) & ( ycur < 112 + level182pic.getHeight( ) ) )
		{
			G.setColor( 255, 255, 255 );
			G.drawString( "Гайка", 1, 160, Graphics.TOP | Graphics.LEFT );
			if( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE )
			{
				// Success puts item 9 in the bag and spends item 6; otherwise a hint is drawn for
				// this frame.
				if( pr6s == -1 )
				{
					prbol[ 9 - 1 ] = -1;
					prkol++;
					pr6s = 0;
					pr6us = -1;
				}//Item added to the bag
				else { G.drawString( "Просто так не открутишь!", 1, 145 , Graphics.TOP | Graphics.LEFT ); }//If the needed item is not on the cursor
			}

		}
	}

	//************************************************************************
	//Loading of the graphics!
	public static void loading( ) throws Exception
	{
		// Shows a loading text, sets the cursor speed and panel slot positions, arms cutscenes 1
		// and 3, activates location 1, shows the logo for two seconds, then replaces the
		// placeholder images from resources and centres the cursor. A missing resource makes
		// createImage throw, which ends the game thread through run.
		G.drawString( "Загрузка...", 36, 174, Graphics.TOP | Graphics.LEFT );
		cursc = 2;
		xpr[ 1 - 1 ] = 6;
		xpr[ 2 - 1 ] = 43;
		xpr[ 3 - 1 ] = 80;
		xpr[ 4 - 1 ] = 113;
		xpr[ 5 - 1 ] = 143;
		xpr[ 6 - 1 ] = 181;
		xpr[ 7 - 1 ] = 218;
		xpr[ 8 - 1 ] = 181;
		xpr[ 9 - 1 ] = 181;
		xpr[ 10 - 1 ] = 255;
		// Only cutscenes 1 and 3 are armed here; cutscene 2 is started directly by location 11.
		// new_game arms all ten entries.
		mult[ 1 - 1 ] = -1;
		mult[ 3 - 1 ] = -1;
		levelus[ 1 - 1 ] = -1;//Level1 activated
		//LOGO
		G.drawImage( Image.createImage( "/logo.png" ), 0, 0, Graphics.TOP | Graphics.LEFT );
		T.repaint( ); T.serviceRepaints( ); Thread.sleep( 2000 );
		prkol = -1;
		pr[ 1 - 1 ] = Image.createImage( "/pr1.png" );
		pr[ 2 - 1 ] = Image.createImage( "/pr2.png" );
		pr[ 4 - 1 ] = Image.createImage( "/pr4.png" );
		pr[ 5 - 1 ] = Image.createImage( "/pr5.png" );
		pr[ 6 - 1 ] = Image.createImage( "/pr6.png" );
		pr[ 7 - 1 ] = Image.createImage( "/pr7.png" );
		pr[ 8 - 1 ] = Image.createImage( "/pr8.png" );
		// Items 9 and 10 use their icon images for the placed picture as well.
		pr[ 9 - 1 ] = Image.createImage( "/pr9icon.png" );
		pr[ 10 - 1 ] = Image.createImage( "/pr10icon.png" );
		dudkaim2forlev2 = Image.createImage( "/dudka.png" );
		dudkaim2forlev7 = Image.createImage( "/dudka2.png" );
		dudkaim2forlev13 = Image.createImage( "/dudka3.png" );

		pricon[ 1 - 1 ] = Image.createImage( "/pr1.png" );
		pricon[ 2 - 1 ] = Image.createImage( "/pr2.png" );
		pricon[ 3 - 1 ] = Image.createImage( "/pr3icon.png" );
		pricon[ 4 - 1 ] = Image.createImage( "/pr4icon.png" );
		pricon[ 5 - 1 ] = Image.createImage( "/pr5icon.png" );
		pricon[ 6 - 1 ] = Image.createImage( "/pr6icon.png" );
		pricon[ 7 - 1 ] = Image.createImage( "/pr7icon.png" );
		pricon[ 8 - 1 ] = Image.createImage( "/pr8.png" );
		pricon[ 9 - 1 ] = Image.createImage( "/pr9icon.png" );
		pricon[ 10 - 1 ] = Image.createImage( "/pr10icon.png" );
		//Levels Graphics
		level[ 1  - 1 ] = Image.createImage( "/lev1.png" );
		level[ 2  - 1 ] = Image.createImage( "/lev2.png" );
		level[ 3  - 1 ] = Image.createImage( "/lev3.png" );
		level[ 4  - 1 ] = Image.createImage( "/lev4.png" );
		level[ 5  - 1 ] = Image.createImage( "/lev5.png" );
		level[ 6  - 1 ] = Image.createImage( "/lev6.png" );
		level[ 7  - 1 ] = Image.createImage( "/lev7.png" );
		level[ 8  - 1 ] = Image.createImage( "/lev8.png" );
		level[ 9  - 1 ] = Image.createImage( "/lev9.png" );
		level[ 10 - 1 ] = Image.createImage( "/lev10.png" );
		level[ 11 - 1 ] = Image.createImage( "/lev11.png" );
		level[ 12 - 1 ] = Image.createImage( "/lev12.png" );
		level[ 13 - 1 ] = Image.createImage( "/lev13.png" );
		level[ 14 - 1 ] = Image.createImage( "/lev14.png" );
		level[ 15 - 1 ] = Image.createImage( "/lev15.png" );
		level[ 16 - 1 ] = Image.createImage( "/lev16.png" );
		level[ 17 - 1 ] = Image.createImage( "/lev17.png" );
		level[ 18 - 1 ] = Image.createImage( "/lev18.png" );
		ejim = Image.createImage( "/ejim.png" );
		ejimor = Image.createImage( "/ejorim.png" );
		ejinfim = Image.createImage( "/ejinfim.png" );
		ejinfimor = Image.createImage( "/ejinfimor.png" );
		level22pic = Image.createImage( "/lev2-2.png" );
		level82pic = Image.createImage( "/lev8-2.png" );
		level102pic = Image.createImage( "/lev10-2.png" );
		level182pic = Image.createImage( "/lev18-2.png" );
		dudkainfim = Image.createImage( "/dudkainf.png" );

		// The cursor starts in the middle of the buffer, e.g. (88,104) for a 176 by 208 buffer.
		xcur = I.getWidth( ) / 2;
		ycur = I.getHeight( ) / 2;

		mult1pict[ 1 - 1 ] =  Image.createImage( "/mult1-1.png" );
		mult1pict[ 2 - 1 ] =  Image.createImage( "/mult1-2.png" );
		mult1pict[ 3 - 1 ] =  Image.createImage( "/mult1-3.png" );
		mult2pict = Image.createImage( "/mult2.png" );
		mult3pict = Image.createImage( "/mult3.png" );
	}

	//************************************************************************
	//GamePlay Proceedings...
	public static void gameplay( ) throws Exception
	{
		// One pass is one frame, repeated until KP is '0' at the end of a frame. Order matters:
		// cursor defaults are reset, cutscenes and the item-3 viewer run first, then locations
		// draw the background and set the hover state, then panel, counters and cursor are drawn
		// on top and the frame is repainted.
		do
		{
			// Resetting here lets each location's hover test decide the cursor shape for this
			// frame; with no hover the default image is used.
			bulcur = 0;
			cur = 0;//Default cursor at the start of every frame
			//--- Мультики
			if( ( levelus[ 4 - 1 ] == -1 ) & ( mult[ 1 - 1 ] == -1 ) ) multik1( );
			// Cutscene 3 starts when item 5 is on the cursor and unspent, FIRE is held inside x
			// 90..151, y 55..137, location 4 is active and mult[2] is -1; it runs before the
			// location draws, so its slides replace this frame.
			if( ( pr5s == -1 ) & ( pr5us == 0 ) & ( ( KP != 0 ? T.getGameAction( KP ) : 0 ) == Canvas.FIRE ) & ( xcur > 89 ) & ( ycur > 54 ) & ( xcur < 152 ) & ( ycur < 138 ) & ( levelus[ 4 - 1 ] == -1 ) & ( mult[ 3 - 1 ] == -1 ) ) multik3( );
			// Item 3 on the cursor opens a full-screen viewer that loops until '*' is held; panel
			// later in this frame sees the same '*' and clears pr3s, so the viewer does not
			// reopen.
			if( pr3s == -1 )
			{
				do
				{
					G.setColor( 0, 0, 0 );
					G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
					G.setColor( 255, 255, 255 );
					G.drawImage( mult1pict[ 2 - 1 ], 0, 0, Graphics.TOP | Graphics.LEFT );
					G.drawString( "Для продолжения нажмите *", 1, 132, Graphics.TOP | Graphics.LEFT );
					T.repaint( ); T.serviceRepaints( );
				} while( KP != '*' );
			}//Asterisk pressed

			// T is made current on every frame, so after the viewer or a cutscene the game canvas
			// is always the one shown.
			Display.getDisplay( FW.fw ).setCurrent( T );
			FW.CD = T;

			//--- Levels
			if( levelus[ 1  - 1 ] == -1 ) level1( );
			// Locations run in index order; an exit to a higher-numbered location lets that
			// location draw in the same frame, while an exit to a lower one takes effect on the
			// next.
			if( levelus[ 2  - 1 ] == -1 ) level2( );
			if( levelus[ 3  - 1 ] == -1 ) level3( );
			if( levelus[ 4  - 1 ] == -1 ) level4( );
			if( levelus[ 5  - 1 ] == -1 ) level5( );
			if( levelus[ 6  - 1 ] == -1 ) level6( );
			if( levelus[ 7  - 1 ] == -1 ) level7( );
			if( levelus[ 8  - 1 ] == -1 ) level8( );
			if( levelus[ 9  - 1 ] == -1 ) level9( );
			if( levelus[ 10 - 1 ] == -1 ) level10( );
			if( levelus[ 11 - 1 ] == -1 ) level11( );
			if( levelus[ 12 - 1 ] == -1 ) level12( );
			if( levelus[ 13 - 1 ] == -1 ) level13( );
			if( levelus[ 14 - 1 ] == -1 ) level14( );
			if( levelus[ 15 - 1 ] == -1 ) level15( );
			if( levelus[ 16 - 1 ] == -1 ) level16( );
			if( levelus[ 17 - 1 ] == -1 ) level17( );
			if( levelus[ 18 - 1 ] == -1 ) level18( );

			if( level2grambul == -1 ) //End message, shown until a key is pressed
			{
				// The do-while draws at least once and repeats while no key is held; since the
				// flag stays -1, the text is drawn again on every following frame.
				do
				{
					G.setColor( 0, 0, 0 );
					G.fillRect( 0, 176, 176, 208 );
					G.setColor( 255, 255, 255 );
					G.drawString( "К сожелению праздника ко", 1, 176, Graphics.TOP | Graphics.LEFT );
					G.drawString( "Дню Основателя не будет", 1, 191, Graphics.TOP | Graphics.LEFT );
					T.repaint( ); T.serviceRepaints( );
				} while( KP == 0 );
			}
			// Clears the strip from y 176 before the panel; the last two fillRect arguments are
			// width and height, so the fill reaches past the bottom edge, where drawing is
			// clipped.
			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 176, 176, 208 );
			//--- PANEL
			panel( );
			koldudku( );
			kolej( );
			kolejor( );
			//--- CURSOR
			cursor( );
			// Waits in 100 ms steps as long as FW.MP is nonzero before the frame is shown.
			while( FW.MP != 0 )
			{
				Thread.sleep( 100 );
			}
			// Pushes the finished frame to the screen through paint before the loop tests KP for
			// '0'.
			T.repaint( ); T.serviceRepaints( );
		} while( KP != '0' );
	}

	//**************************************************************************
	//About the authors Menu-Option
	public static void about( ) throws Exception
	{
		// Draws the credits screen once and returns at once; R then waits for '*' before showing
		// the menu again.
		Display.getDisplay( FW.fw ).setCurrent( T );

		FW.CD = T;
		G.setColor( 0, 0, 0 );
		G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,  Font.SIZE_LARGE ) );
		G.setColor( 0, 255, 0 );
		G.drawString( "Dev Team", 62, 5, Graphics.TOP | Graphics.LEFT );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,  Font.SIZE_MEDIUM ) );
		G.setColor( 255, 0, 0 );
		G.drawString( "Ведущий программист", 16, 20, Graphics.TOP | Graphics.LEFT );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,  Font.SIZE_LARGE ) );
		G.setColor( 0, 255, 0 );
		G.drawString( "Иван Иванов", 42, 40, Graphics.TOP | Graphics.LEFT );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,  Font.SIZE_MEDIUM ) );
		G.setColor( 255, 0, 0 );
		G.drawString( "Путевые стрелки", 26, 55, Graphics.TOP | Graphics.LEFT );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,  Font.SIZE_LARGE ) );
		G.setColor( 0, 255, 0 );
		G.drawString( "Анна Петровна", 22, 75, Graphics.TOP | Graphics.LEFT );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,  Font.SIZE_MEDIUM ) );
		G.setColor( 255, 0, 0 );
		G.drawString( "Идея", 66, 90, Graphics.TOP | Graphics.LEFT );
		G.drawString( "нажмите *", 50, 190, Graphics.TOP | Graphics.LEFT );
		T.repaint( ); T.serviceRepaints( );
	}

	//**************************************************************************
	//Управление Menu-Option
	public static void upravlenie( ) throws Exception
	{
		// Key help screen, drawn once; the keys listed match the checks in cursor and panel, and R
		// waits for '*' afterwards.
		Display.getDisplay( FW.fw ).setCurrent( T );
		FW.CD = T;
		G.setColor( 0, 0, 0 );
		G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
		G.setFont( Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,  Font.SIZE_MEDIUM ) );
		G.setColor( 255, 255, 255 );
		G.drawString( "2,^ - Вверх", 2, 5, Graphics.TOP | Graphics.LEFT );
		G.drawString( "8,v - Вниз", 2, 20, Graphics.TOP | Graphics.LEFT );
		G.drawString( "4,< - Влево", 2, 35, Graphics.TOP | Graphics.LEFT );
		G.drawString( "6,> - Вправо", 2, 50, Graphics.TOP | Graphics.LEFT );
		G.drawString( "1 - Исп.фиолет.ежа", 2, 65, Graphics.TOP | Graphics.LEFT );
		G.drawString( "3 - Исп.оранж.ежа", 2, 80, Graphics.TOP | Graphics.LEFT );
		G.drawString( "7 - Пред.предмет", 2, 95, Graphics.TOP | Graphics.LEFT );
		G.drawString( "9 - Сл.Предмет", 2, 110, Graphics.TOP | Graphics.LEFT );
		G.drawString( "0 - Выйти в меню", 2, 125, Graphics.TOP | Graphics.LEFT );
		G.drawString( "нажмите *", 50, 190, Graphics.TOP | Graphics.LEFT );
		T.repaint( ); T.serviceRepaints( );
	}

	//**************************************************************************
	//Cursor speed Menu-Option
	public static void curset( ) throws Exception
	{
		// Redraws the speed screen on each pass and sets cursc from a held digit 1..9 until '*' is
		// held. R's own wait for '*' then ends at once if the key is still down.
		do
		{
			Display.getDisplay( FW.fw ).setCurrent( T );
			FW.CD = T;
			G.setColor( 0, 0, 0 );
			G.fillRect( 0, 0, I.getWidth( ), I.getHeight( ) );
			G.setColor( 255, 255, 255 );
			G.drawString( "Выберите скорость...", 0, 10, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Cкорость курсора", 0, 25, Graphics.TOP | Graphics.LEFT );
			G.drawString( "(кнопки 1..9)", 50, 40, Graphics.TOP | Graphics.LEFT );
			G.drawString( "Текущая скорость = ", 0, 55, Graphics.TOP | Graphics.LEFT );
			// Shows the value as it was before this pass, because the digit keys are read after
			// drawing; a new speed appears on the next pass.
			G.drawString( cursc + " пикс.", 50, 70, Graphics.TOP | Graphics.LEFT );
			G.drawString( "нажмите *", 0, 85, Graphics.TOP | Graphics.LEFT );
			if( KP == '1' ) { cursc = 1; }
			if( KP == '2' ) { cursc = 2; }
			if( KP == '3' ) { cursc = 3; }
			if( KP == '4' ) { cursc = 4; }
			if( KP == '5' ) { cursc = 5; }
			if( KP == '6' ) { cursc = 6; }
			if( KP == '7' ) { cursc = 7; }
			if( KP == '8' ) { cursc = 8; }
			if( KP == '9' ) { cursc = 9; }

			T.repaint( ); T.serviceRepaints( );
		} while( KP != '*' );
	}

	//**************************************************************************
	//New Game Menu-Option
	public static void new_game( ) throws Exception
	{
		// Resets progress: location 1 active, bag, hedgehogs, cutscenes, horns, location changes,
		// selection and spent flags, and the cursor centred, then enters gameplay. Images, cursor
		// speed and panel slot positions from loading are kept.
		for( i = 1; i <= 31; ++i )
		{
			if( i == 1 ) { levelus[ i - 1 ] = -1; }
			else { levelus[ i - 1 ] = 0; }
		}
		for( i = 1; i <= 15; ++i )
		{ prbol[ i - 1 ] = 0; }
		for( i = 1; i <= 4; ++i )
		{ ej[ i - 1 ] = 0; }
		// All ten cutscene flags are armed, so cutscenes 1 and 3 play again in a new game.
		for( i = 1; i <= 10; ++i )
		{ mult[ i - 1 ] = -1; }
		for( i = 1; i <= 3; ++i )
		{ dudka[ i - 1 ] = 0; }
		ejor = 0;
		dudkai = 0; eji = 0; ejior = 0; ejors = 0; ejorus = 0;
		ej1s = 0; ej2s = 0; ej3s = 0; ej4s = 0;
		level22 = 0; level82 = 0; level102 = 0; level2grambul = 0;
		//Cursor to the center
		xcur = I.getWidth( ) / 2;
		ycur = I.getHeight( ) / 2;
		//Nothing selected
		pr1s = 0;
		pr2s = 0;
		pr3s = 0;
		pr4s = 0;
		pr5s = 0;
		pr6s = 0;
		pr7s = 0;
		pr8s = 0;
		pr9s = 0;
		pr10s = 0;
		pr11s = 0;
		pr12s = 0;
		pr13s = 0;
		pr14s = 0;
		pr15s = 0;
		//Nothing used
		pr1us = 0;
		pr2us = 0;
		pr3us = 0;
		pr4us = 0;
		pr5us = 0;
		pr6us = 0;
		pr7us = 0;
		pr8us = 0;
		pr9us = 0;
		pr10us = 0;
		pr11us = 0;
		pr12us = 0;
		pr13us = 0;
		pr14us = 0;
		pr15us = 0;
		// Returns only when gameplay ends on '0'; R then waits for '0' itself, which ends at once
		// if the key is still down.
		gameplay( );
	}

	//************************************************************************
	//Main Loop
	public static void R( ) throws Exception
	{
		// Main loop of the game thread. It first gives every array and image field a value, with
		// 1x1 placeholder images until loading replaces them, then calls loading and shows the
		// list menu until Exit is chosen.
		RNG = new Random( );
		IC = new int[ 25 ]; //Counters
		KC = 0;
		KP = 0;
		xcur = 0;
		ycur = 0;
		i = 0;
		j = 0;
		//Cur
		curstyle = Image.createImage( 1, 1 );
		cur = 0;
		bulcur = 0;
		cursc = 0;
		//Pr
		pr = new Image[ 15 ]; //Items graphics in the bag
		// IC[0] counts from 0; the do-while exits once the counter reaches 15, so all 15 slots are
		// filled.
		IC[ 1 - 1 ] = 0;
		do //Placeholder images
		{
			pr[ IC[ 1 - 1 ] ] = Image.createImage( 1, 1 );
			IC[ 1 - 1 ] += 1;
		} while( IC[ 1 - 1 ] <= 14 );
		pricon = new Image[ 15 ]; //Small Items' icons (on the panel)
		IC[ 1 - 1 ] = 0;
		do //Placeholder images
		{
			pricon[ IC[ 1 - 1 ] ] = Image.createImage( 1, 1 );
			IC[ 1 - 1 ] += 1;
		} while( IC[ 1 - 1 ] <= 14 );

		prkol = 0;
		prbol = new int[ 15 ];
		pr1us = 0;
		pr2us = 0;
		pr3us = 0;
		pr4us = 0;
		pr5us = 0;
		pr6us = 0;
		pr7us = 0;
		pr8us = 0;
		pr9us = 0;
		pr10us = 0;
		pr11us = 0;
		pr12us = 0;
		pr13us = 0;
		pr14us = 0;
		pr15us = 0;

		pr1s = 0;
		pr2s = 0;
		pr3s = 0;
		pr4s = 0;
		pr5s = 0;
		pr6s = 0;
		pr7s = 0;
		pr8s = 0;
		pr9s = 0;
		pr10s = 0;
		pr11s = 0;
		pr12s = 0;
		pr13s = 0;
		pr14s = 0;
		pr15s = 0;
		//Pr
		xpr = new int[ 15 ]; //X positions of the items' icons on the panel
		// 31 level slots are allocated and filled with placeholders, while loading loads pictures
		// into the first 18.
		levelus = new int[ 31 ];
		level = new Image[ 31 ];
		IC[ 1 - 1 ] = 0;
		do //Placeholder images
		{
			level[ IC[ 1 - 1 ] ] = Image.createImage( 1, 1 );
			IC[ 1 - 1 ] += 1;
		} while( IC[ 1 - 1 ] <= 30 );
		//Level2
		level22 = 0;
		level22pic = Image.createImage( 1, 1 );
		//Level8
		level82 = 0;
		level82pic = Image.createImage( 1, 1 );
		//Level10
		level102 = 0;
		level102pic = Image.createImage( 1, 1 );
		//Level18
		level182pic = Image.createImage( 1, 1 );
		//Golden horns
		dudkaim2forlev2 = Image.createImage( 1, 1 );
		dudkaim2forlev7 = Image.createImage( 1, 1 );
		dudkaim2forlev13 = Image.createImage( 1, 1 );
		dudkai = 0;
		dudkaitext = "";
		dudka = new int[ 3 ];
		dudkainfim = Image.createImage( 1, 1 );
		//Violet sea hedgehogs
		ejim = Image.createImage( 1, 1 ); //Graphics
		eji = 0; //Amount
		ejitext = "";
		ej = new int[ 4 ]; //Bols
		ej1s = 0; //Selections
		ej2s = 0;
		ej3s = 0;
		ej4s = 0;
		ej1us = 0;
		ej2us = 0;
		ej3us = 0;
		ej4us = 0;
		ejinfim = Image.createImage( 1, 1 );
		//Orange sea hedgehog
		ejimor = Image.createImage( 1, 1 ); //Graphics
		ejior = 0; //Amount
		ejitextor = "";
		ejor = 0; //In the bag
		ejors = 0; //Selection
		ejorus = 0;
		ejinfimor = Image.createImage( 1, 1 );
		level2grambul = 0;
		//M
		mult = new int[ 10 ]; //Multik bols
		mult1pict = new Image[ 3 ]; //Multik1 pics
		IC[ 1 - 1 ] = 0;
		do //Placeholder images
		{
			mult1pict[ IC[ 1 - 1 ] ] = Image.createImage( 1, 1 );
			IC[ 1 - 1 ] += 1;
		} while( IC[ 1 - 1 ] <= 2 );
		mult2pict = Image.createImage( 1, 1 ); //Multik2 pic
		mult3pict = Image.createImage( 1, 1 ); //Multik3 pic
		//Buttons
		but = new int[ 10 ]; //Main Menu Buttons id array
		// Placeholder commands with empty labels; show is replaced by the labelled select command
		// inside the menu loop.
		show = new Command( "", Command.SCREEN, 1 );
		clicked = new Command( "", Command.SCREEN, 1 );
		exit = new Command( "", Command.SCREEN, 1 );
		menu = new Command( "", Command.SCREEN, 1 );
		menu2 = new Command( "", Command.SCREEN, 1 );

		key = 0;
		cur_gauge_id = 0;
		play1 = 0;
		play2 = 0;
		loading( );
		do
		{
			// A new List is built on every return to the menu, so the indices stored in but always
			// match its six fresh entries.
			FW.L = new List( "Главное Меню", List.IMPLICIT );
			Display.getDisplay( FW.fw ).setCurrent( FW.L );
			FW.CD = FW.L;
			FW.L.setCommandListener( FW.fw );

			but[ 1 - 1 ] = FW.L.append( "Новая Игра", null );
			but[ 2 - 1 ] = FW.L.append( "Продолжить", null );
			but[ 3 - 1 ] = FW.L.append( "Скорость курсора", null );
			but[ 4 - 1 ] = FW.L.append( "Управление", null );
			but[ 5 - 1 ] = FW.L.append( "О Авторах", null );
			but[ 6 - 1 ] = FW.L.append( "Выход", null );
			show = new Command( "Выбрать", Command.SCREEN, 1 );
			FW.CD.addCommand( show );
			// Polls FW.LC every 100 ms and sets it back to null after each read; the wait ends
			// when the value read is the same object as show.
			do
			{
				Thread.sleep( 100 );
				clicked = FW.LC;
				FW.LC = null;
			} while( clicked != show );
			//CALLING OF THE OPTIONS
			if( FW.L.getSelectedIndex( ) == but[ 1 - 1 ] ) new_game( );
			// Continuing without new_game resumes from the current static state; if nothing was
			// started yet, levelus still holds location 1 from loading.
			if( FW.L.getSelectedIndex( ) == but[ 2 - 1 ] ) gameplay( );
			if( FW.L.getSelectedIndex( ) == but[ 3 - 1 ] ) curset( );
			if( FW.L.getSelectedIndex( ) == but[ 4 - 1 ] ) upravlenie( );
			if( FW.L.getSelectedIndex( ) == but[ 5 - 1 ] ) about( );
			if( FW.L.getSelectedIndex( ) == but[ 6 - 1 ] )
			{
				// After destroyApp the thread joins itself, which waits for its own end and so
				// does not return unless the thread is interrupted.
				FW.fw.destroyApp( true );
				Thread.currentThread( ).join( );
				Thread.sleep( 1000 );
			}
			//Wait for '0' to return to the menu
			if( ( FW.L.getSelectedIndex( ) == but[ 1 - 1 ] ) | ( FW.L.getSelectedIndex( ) == but[ 2 - 1 ] ) )
			{
				// After a game returns on '0', this wait ends as soon as KP reads '0', reading and
				// clearing FW.LC on each step meanwhile.
				key = KP;
				do
				{
					clicked = FW.LC;
					FW.LC = null;
					Thread.sleep( 100 );
					key = KP;
				} while( key != '0' );
				key = 0;
			}
			//Wait for '*' to return to the menu
			if( ( FW.L.getSelectedIndex( ) == but[ 3 - 1 ] ) | ( FW.L.getSelectedIndex( ) == but[ 4 - 1 ] ) | ( FW.L.getSelectedIndex( ) == but[ 5 - 1 ] ) )
			{
				// Same wait for the three info screens, ending on '*'; if '*' is still held when
				// the screen returns, it ends at once.
				key = KP;
				do
				{
					clicked = FW.LC;
					FW.LC = null;
					Thread.sleep( 100 );
					key = KP;
				} while( key != '*' );
				key = 0;
			}
		} while( FW.L.getSelectedIndex( ) != but[ 6 - 1 ] );

		FW.fw.destroyApp( true );
	}

}
