/*
 * Runs the whole game in one MicroEmulator session that start launches once for the class, so all
 * tests share FW's and M's statics and the running M thread. Each test begins with choose, which
 * first walks back to the main menu from wherever the previous test stopped. Input goes press/hold
 * → code → host, and outcomes are polled with until rather than read right away, because M changes
 * its state on its own thread. Pixel checks (rgb, shown, showing) read M.I, the buffer M draws
 * into. start must run first, since host needs FW.fw.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays the game as the host and the player do: MicroEmulator starts FW in this JVM, menu
 * entries are chosen with the list's command, keys go through the host's display to what is
 * showing, and the checks read M's statics and its screen buffer M.I. Where a starting state
 * takes long to reach by play, a test sets M's statics.
 */
public class GameTest
{
	/**
	 * Canvas game actions are below 10 (FIRE is 8), so code sends them through getKeyCode.
	 */
	static final int FIRE = Canvas.FIRE;

	@BeforeClass
	public static void start( ) throws Exception
	{
		Headless.main( new String[] { "--usesystemclassloader", "FW" } );
		// The menu list exists once FW.L holds all six entries.
		until( ( ) -> FW.L != null && FW.L.size( ) == 6 );
		Thread.sleep( 300 );
	}

	static void until( BooleanSupplier c ) throws Exception
	{
		// Polls every 20 ms, which is the loop's step, and fails after 60 s.
		for( long end = System.currentTimeMillis( ) + 60000; !c.getAsBoolean( ); Thread.sleep( 20 ) )
			if( System.currentTimeMillis( ) > end ) fail( "timed out" );
	}

	/**
	 * Keys and commands sent here reach whatever the host shows, as a player's would.
	 */
	static DisplayAccess host( ) { return MIDletBridge.getMIDletAccess( FW.fw ).getDisplayAccess( ); }

	/** Digits and '*' are pressed as typed; Canvas game actions through the device's key code. */
	static int code( int key ) { return key < 10 ? M.T.getKeyCode( key ) : key; }

	/**
	 * The pauses give the game's own thread time to see both the press and the release before the
	 * caller reads any state.
	 */
	static void press( int key ) throws Exception
	{
		host( ).keyPressed( code( key ) );
		Thread.sleep( 200 );
		host( ).keyReleased( code( key ) );
		Thread.sleep( 150 );
	}

	/**
	 * The key stays down until c holds, so c may also assert along the way, as the cursor test
	 * does.
	 */
	static void hold( int key, BooleanSupplier c ) throws Exception
	{
		host( ).keyPressed( code( key ) );
		until( c );
		host( ).keyReleased( code( key ) );
		Thread.sleep( 150 );
	}

	/** Leaves the game or a menu page with '0' or '*' until the main menu is back. */
	static void menu( ) throws Exception
	{
		// Alternates '0', '*', '0', and so on, with no presses if the menu is already current. It
		// has no timeout of its own.
		for( int n = 0; FW.CD != FW.L; ++n ) press( n % 2 == 0 ? '0' : '*' );
		Thread.sleep( 300 );
	}

	static void choose( int entry ) throws Exception
	{
		menu( );
		// The list's select command M.show is delivered as if the player picked the highlighted
		// entry.
		FW.L.setSelectedIndex( entry, true );
		host( ).commandAction( M.show, FW.L );
		// Entry 5 is exit (see ExitTest), so M never becomes current.
		if( entry == 5 ) return;
		until( ( ) -> FW.CD == M.T );
		Thread.sleep( 300 );
	}

	static void go( int level ) throws Exception
	{
		// Exactly one location is marked -1. For example, go(3) sets levelus[2] = -1 and clears
		// the other 30.
		for( int n = 0; n < 31; ++n ) M.levelus[ n ] = n == level - 1 ? -1 : 0;
		Thread.sleep( 100 );
	}

	static void at( int x, int y ) throws Exception
	{
		// Places the cursor directly, bypassing speed and movement keys.
		M.xcur = x;
		M.ycur = y;
		Thread.sleep( 100 );
	}

	static int rgb( Image image, int x, int y )
	{
		int[] p = new int[ 1 ];
		image.getRGB( p, 0, 1, x, y, 1, 1 );
		// Alpha is masked off so only the colour is compared.
		return p[ 0 ] & 0xffffff;
	}

	/**
	 * Only one pixel is compared: (x, y) on screen against the image's top-left pixel.
	 */
	static BooleanSupplier shown( Image image, int x, int y ) { return ( ) -> rgb( M.I, x, y ) == rgb( image, 0, 0 ); }

	/** True once every pixel of s, drawn at (x, y) in the game's font, has the colour in M.I. */
	static BooleanSupplier showing( String s, int x, int y, int colour )
	{
		// A new mutable image starts white, and the string is drawn in the default black, so black
		// pixels mark the glyphs.
		Image r = Image.createImage( 176, 208 );
		Graphics g = r.getGraphics( );
		g.setFont( M.G.getFont( ) );
		g.drawString( s, x, y, Graphics.TOP | Graphics.LEFT );
		int[] text = new int[ 176 * 208 ], screen = new int[ 176 * 208 ];
		r.getRGB( text, 0, 176, 0, 0, 176, 208 );
		return ( ) ->
		{
			M.I.getRGB( screen, 0, 176, 0, 0, 176, 208 );
			for( int n = 0; n < text.length; ++n )
				if( ( text[ n ] & 0xffffff ) == 0 && ( screen[ n ] & 0xffffff ) != colour ) return false;
			return true;
		};
	}

	static void shows( String s, int x, int y ) throws Exception { until( showing( s, x, y, 0xffffff ) ); }

	@Test
	public void startShowsTheMainMenu( ) throws Exception
	{
		menu( );
		assertEquals( "Главное Меню", FW.L.getTitle( ) );
		String[] entries = { "Новая Игра", "Продолжить", "Скорость курсора", "Управление", "О Авторах", "Выход" };
		for( int n = 0; n < 6; ++n ) assertEquals( entries[ n ], FW.L.getString( n ) );
		assertEquals( "Выбрать", M.show.getLabel( ) );
	}

	@Test
	public void newGameStartsInLocationOneAndZeroGoesBack( ) throws Exception
	{
		choose( 0 );
		// New game marks only location 1, with the cursor at the centre of the 176x208 screen (88,
		// 104).
		for( int n = 0; n < 31; ++n ) assertEquals( n == 0 ? -1 : 0, M.levelus[ n ] );
		assertEquals( 88, M.xcur );
		assertEquals( 104, M.ycur );
		shows( "/4", 23, 0 );
		assertEquals( "0", M.ejitext );
		assertEquals( "0", M.ejitextor );
		assertEquals( "0", M.dudkaitext );
		press( '0' );
		until( ( ) -> FW.CD == FW.L );
	}

	@Test
	public void exitsJoinTheLocations( ) throws Exception
	{
		choose( 0 );
		M.mult[ 0 ] = 0;
		// These two flags open the passages in locations 2 and 8 (see
		// switchBagAndPassageChangeTheirLocations); without them the 2→3 and 8→14 exits stay shut.
		M.level22 = -1;
		M.level82 = -1;
		// Each row gives from-location, cursor x, cursor y and to-location. For example, {1, 150,
		// 100, 2} clicks at (150, 100) in location 1 and expects location 2.
		int[][] exits = { { 1, 150, 100, 2 }, { 2, 10, 40, 1 }, { 2, 120, 70, 3 }, { 3, 20, 120, 2 },
			{ 3, 150, 50, 16 }, { 3, 150, 110, 4 }, { 3, 20, 58, 5 }, { 3, 80, 30, 6 }, { 4, 20, 50, 3 },
			{ 5, 150, 150, 3 }, { 6, 150, 150, 3 }, { 6, 20, 30, 7 }, { 6, 140, 80, 10 }, { 7, 160, 150, 6 },
			{ 7, 20, 30, 8 }, { 7, 140, 80, 9 }, { 8, 130, 150, 7 }, { 8, 50, 120, 14 }, { 9, 160, 150, 7 },
			{ 10, 20, 150, 6 }, { 10, 130, 40, 11 }, { 11, 130, 30, 13 }, { 11, 100, 150, 12 }, { 11, 30, 30, 10 },
			{ 12, 20, 10, 11 }, { 13, 20, 50, 11 }, { 14, 140, 50, 8 }, { 14, 20, 150, 15 }, { 15, 150, 50, 14 },
			{ 16, 20, 150, 3 }, { 16, 20, 40, 17 }, { 16, 160, 100, 18 }, { 17, 130, 80, 16 }, { 18, 20, 150, 16 } };
		for( int[] e : exits )
		{
			go( e[ 0 ] );
			at( e[ 1 ], e[ 2 ] );
			until( ( ) -> M.bulcur == -1 );
			press( FIRE );
			// A move counts only once the target is marked and the source is cleared.
			until( ( ) -> M.levelus[ e[ 3 ] - 1 ] == -1 && M.levelus[ e[ 0 ] - 1 ] == 0 );
		}
	}

	@Test
	public void cursorMovesAtItsSpeedAndStaysOnTheScreen( ) throws Exception
	{
		choose( 0 );
		// At speed 9 the x values from 88 stay 88 + 9k: 88, 97, …, 160, and the next step stops at
		// the right limit 165.
		M.cursc = 9;
		hold( Canvas.RIGHT, ( ) ->
		{
			if( M.xcur >= 164 ) return true;
			assertEquals( 0, ( M.xcur - 88 ) % 9 );
			return false;
		} );
		hold( Canvas.DOWN, ( ) -> M.ycur >= 196 );
		Thread.sleep( 300 );
		// The limits are 165 and 197, which are 11 px inside 176x208.
		assertEquals( 165, M.xcur );
		assertEquals( 197, M.ycur );
		hold( Canvas.LEFT, ( ) -> M.xcur <= 1 );
		hold( Canvas.UP, ( ) -> M.ycur <= 1 );
		Thread.sleep( 300 );
		assertEquals( 0, M.xcur );
		assertEquals( 0, M.ycur );
		// Restores speed 2 so the next tests in this shared run move at that speed.
		M.cursc = 2;
	}

	@Test
	public void pickUpNamesCountsAndBagsObjects( ) throws Exception
	{
		choose( 0 );
		go( 2 );
		at( 25, 95 );
		// Hovering names the object at (1, 160) before it is picked up.
		shows( "Фиолетовый еж", 1, 160 );
		press( FIRE );
		until( ( ) -> M.ej[ 0 ] == -1 && M.eji == 1 && "1".equals( M.ejitext ) );
		go( 9 );
		at( 113, 141 );
		shows( "Ключик", 1, 160 );
		press( FIRE );
		until( ( ) -> M.prbol[ 3 ] == -1 );
		// The bagged key's icon is drawn in the panel row at y 190, 12 px into its slot.
		until( shown( M.pricon[ 3 ], M.xpr[ 3 ] + 12, 190 ) );
	}

	@Test
	public void panelPutsItemsOnTheCursorAndScrolls( ) throws Exception
	{
		choose( 0 );
		// Marks items as held directly; the panel row is at y 190.
		M.prbol[ 0 ] = -1;
		M.prbol[ 9 ] = -1;
		M.prbol[ 5 ] = -1;
		M.pr6us = -1;
		M.prbol[ 8 ] = -1;
		M.ej[ 0 ] = -1;
		M.ejor = -1;
		at( M.xpr[ 0 ] + 5, 190 );
		press( FIRE );
		until( ( ) -> M.pr1s == -1 );
		press( '*' );
		until( ( ) -> M.pr1s == 0 );
		// Six '9' presses scroll the panel left; '7' later scrolls it back until item 0 sits at x
		// 6 again.
		for( int n = 0; n < 6; ++n ) press( '9' );
		assertEquals( 107, M.xpr[ 9 ] );
		assertEquals( -142, M.xpr[ 0 ] );
		at( M.xpr[ 9 ] + 5, 190 );
		press( FIRE );
		until( ( ) -> M.pr10s == -1 );
		// One item at a time: the nut stays put while item 10 is on the cursor.
		at( M.xpr[ 8 ] + 5, 190 );
		press( FIRE );
		assertEquals( 0, M.pr9s );
		press( '*' );
		// The used pliers share the nut's slot and are passed over.
		press( FIRE );
		until( ( ) -> M.pr9s == -1 );
		assertEquals( 0, M.pr6s );
		press( '*' );
		while( M.xpr[ 0 ] < 6 ) press( '7' );
		assertEquals( 6, M.xpr[ 0 ] );
		assertEquals( 255, M.xpr[ 9 ] );
		// '1' and '3' put the two hedgehogs on the cursor, and '3' replaces the first.
		press( '1' );
		until( ( ) -> M.ej1s == -1 );
		press( '*' );
		press( '3' );
		until( ( ) -> M.ejors == -1 && M.ej1s == 0 );
		press( '*' );
		until( ( ) -> M.ejors == 0 );
	}

	/** Each puzzle: location, cursor, the item it takes, its hint and where, and what it gives. */
	@Test
	public void puzzlesTakeTheRightItemAndUseItUp( ) throws Exception
	{
		// p[3] is a field stem: for "pr1", pr1s marks it on the cursor and pr1us marks it used up.
		Object[][] puzzles = {
			{ 1, 125, 35, "ejor", "Необходим 1 ор.еж", 0, 160, (BooleanSupplier) ( ) -> M.prbol[ 0 ] == -1 && M.ejior == 0 },
			{ 10, 80, 50, "pr1", "Турист по-русски не понимает.", 1, 145, (BooleanSupplier) ( ) -> M.prbol[ 9 ] == -1 },
			{ 2, 100, 160, "pr10", "Кусаеться! Нужно чем-то подпереть.", 1, 145, (BooleanSupplier) ( ) -> M.dudka[ 0 ] == -1 },
			{ 7, 140, 30, "pr9", "Ручка слетает! Нужна гайка!", 1, 145, (BooleanSupplier) ( ) -> M.dudka[ 1 ] == -1 },
			{ 13, 80, 140, "pr4", "Замок открываеться ключами!", 0, 145, (BooleanSupplier) ( ) -> M.dudka[ 2 ] == -1 },
			{ 13, 40, 120, "pr8", "Можно подряпать плавники!", 1, 145, (BooleanSupplier) ( ) -> M.prbol[ 5 ] == -1 },
			{ 18, 80, 118, "pr6", "Просто так не открутишь!", 1, 145, (BooleanSupplier) ( ) -> M.prbol[ 8 ] == -1 },
			{ 8, 140, 115, "pr7", "Плавниками не откопаешь!", 1, 145, (BooleanSupplier) ( ) -> M.level82 == -1 } };
		choose( 0 );
		// The first puzzle takes the orange hedgehog, so it is given here.
		M.ejor = -1;
		for( Object[] p : puzzles )
		{
			BooleanSupplier solved = (BooleanSupplier) p[ 7 ];
			go( (Integer) p[ 0 ] );
			at( (Integer) p[ 1 ], (Integer) p[ 2 ] );
			// A FIRE with nothing on the cursor shows the hint.
			hold( FIRE, showing( (String) p[ 4 ], (Integer) p[ 5 ], (Integer) p[ 6 ], 0xffffff ) );
			assertEquals( false, solved.getAsBoolean( ) );
			M.class.getField( p[ 3 ] + "s" ).setInt( null, -1 );
			hold( FIRE, solved );
			// After solving, the item has left the cursor and is marked used.
			assertEquals( 0, M.class.getField( p[ 3 ] + "s" ).getInt( null ) );
			assertEquals( -1, M.class.getField( p[ 3 ] + "us" ).getInt( null ) );
		}
		// Puzzles 3 to 5 each give one dudka piece, so the count reaches "3".
		until( ( ) -> "3".equals( M.dudkaitext ) );
		// The spent orange hedgehog no longer goes on the cursor.
		press( '3' );
		assertEquals( 0, M.ejors );
	}

	@Test
	public void cutscenesGiveTheirItems( ) throws Exception
	{
		choose( 0 );
		go( 3 );
		at( 150, 110 );
		press( FIRE );
		// The cutscene in location 3 ends with mult[0] back to 0 and item 2 bagged.
		until( ( ) -> M.mult[ 0 ] == 0 && M.prbol[ 2 ] == -1 );
		go( 11 );
		at( 54, 130 );
		shows( "Кошелек", 1, 160 );
		press( FIRE );
		until( ( ) -> M.prbol[ 4 ] == -1 );
		at( M.xpr[ 4 ] + 5, 190 );
		press( FIRE );
		until( ( ) -> M.pr5s == -1 );
		go( 4 );
		at( 100, 100 );
		press( FIRE );
		// Using the wallet (pr5) in location 4 gives the orange hedgehog and sets its count to
		// "1".
		until( ( ) -> M.ejor == -1 && M.pr5us == -1 && "1".equals( M.ejitextor ) );
		assertEquals( 0, M.mult[ 0 ] );
	}

	@Test
	public void drawingShowsUntilStar( ) throws Exception
	{
		choose( 0 );
		M.prbol[ 2 ] = -1;
		at( M.xpr[ 2 ] + 5, 190 );
		press( FIRE );
		until( shown( M.mult1pict[ 1 ], 5, 50 ) );
		shows( "Для продолжения нажмите *", 1, 132 );
		// FIRE does not close the drawing; only '*' does.
		press( FIRE );
		assertEquals( -1, M.pr3s );
		press( '*' );
		until( ( ) -> M.pr3s == 0 );
		until( shown( M.level[ 0 ], 5, 50 ) );
	}

	@Test
	public void switchBagAndPassageChangeTheirLocations( ) throws Exception
	{
		choose( 0 );
		go( 2 );
		at( 120, 70 );
		// Before the switch at (160, 10) is used, this spot does not lead anywhere.
		press( FIRE );
		assertEquals( -1, M.levelus[ 1 ] );
		at( 160, 10 );
		press( FIRE );
		until( shown( M.level22pic, 5, 50 ) );
		until( shown( M.pr[ 1 ], 125, 130 ) );
		at( 120, 70 );
		press( FIRE );
		until( ( ) -> M.levelus[ 2 ] == -1 );
		go( 10 );
		at( 120, 80 );
		press( FIRE );
		until( shown( M.level102pic, 70, 20 ) );
		// Waits first for level102pic and then for location 10's own picture at the same pixel.
		until( shown( M.level[ 9 ], 70, 20 ) );
		go( 8 );
		at( 50, 120 );
		press( FIRE );
		// Location 8's spot leads nowhere until level82 is set.
		assertEquals( -1, M.levelus[ 7 ] );
		M.level82 = -1;
		until( shown( M.level82pic, 30, 100 ) );
		press( FIRE );
		until( ( ) -> M.levelus[ 13 ] == -1 );
	}

	@Test
	public void endMessageShowsAtItsSpot( ) throws Exception
	{
		choose( 0 );
		go( 3 );
		at( 110, 70 );
		press( FIRE );
		// The message takes two lines, at y 176 and 191.
		shows( "К сожелению праздника ко", 1, 176 );
		shows( "Дню Основателя не будет", 1, 191 );
	}

	@Test
	public void continueGoesBackIntoTheGame( ) throws Exception
	{
		choose( 0 );
		go( 5 );
		at( 60, 60 );
		menu( );
		choose( 1 );
		Thread.sleep( 500 );
		// Continue returns to the state left behind: location 5 and x 60.
		assertSame( M.T, FW.CD );
		assertEquals( -1, M.levelus[ 4 ] );
		assertEquals( 60, M.xcur );
	}

	@Test
	public void cursorSpeedIsSetWithDigits( ) throws Exception
	{
		choose( 2 );
		press( '7' );
		// A digit sets the speed in pixels and shows it.
		shows( "7 пикс.", 50, 70 );
		assertEquals( 7, M.cursc );
		press( '2' );
		press( '*' );
		until( ( ) -> FW.CD == FW.L );
		assertEquals( 2, M.cursc );
	}

	@Test
	public void controlsListTheKeys( ) throws Exception
	{
		choose( 3 );
		shows( "0 - Выйти в меню", 2, 125 );
		press( '*' );
		until( ( ) -> FW.CD == FW.L );
	}

	@Test
	public void aboutShowsTheCredits( ) throws Exception
	{
		choose( 4 );
		until( showing( "Идея", 66, 90, 0xff0000 ) );
		press( '*' );
		until( ( ) -> FW.CD == FW.L );
	}

	@Test
	public void pauseHoldsTheFrames( ) throws Exception
	{
		choose( 0 );
		at( 20, 104 );
		M t = M.T;
		MIDletAccess midlet = MIDletBridge.getMIDletAccess( FW.fw );
		// pauseApp sets FW.MP to -1; a key held during the pause must not move the cursor.
		midlet.pauseApp( );
		Thread.sleep( 300 );
		host( ).keyPressed( code( Canvas.RIGHT ) );
		Thread.sleep( 500 );
		assertEquals( 20, M.xcur );
		// FW.fw is already set, so startApp only clears MP and keeps the same M and thread.
		midlet.startApp( );
		until( ( ) -> M.xcur > 20 );
		host( ).keyReleased( code( Canvas.RIGHT ) );
		assertSame( t, M.T );
	}

	@Test
	public void newGameResetsAPlayedGame( ) throws Exception
	{
		choose( 0 );
		M.ej[ 0 ] = -1;
		M.eji = 1;
		M.dudka[ 1 ] = -1;
		M.dudkai = 1;
		M.ejior = 1;
		M.ejors = -1;
		M.ejorus = -1;
		M.ej2s = -1;
		M.level22 = -1;
		M.level82 = -1;
		M.level102 = -1;
		M.level2grambul = -1;
		// Choosing New Game again must clear every flag and count set above.
		choose( 0 );
		for( int n : new int[] { M.dudka[ 1 ], M.dudkai, M.eji, M.ejior, M.ejors, M.ejorus, M.ej2s, M.level22, M.level82, M.level102, M.level2grambul } )
			assertEquals( 0, n );
		until( ( ) -> "0".equals( M.ejitext ) && "0".equals( M.dudkaitext ) && "0".equals( M.ejitextor ) );
	}
}
