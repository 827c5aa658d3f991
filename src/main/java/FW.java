import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host starts. The first startApp creates the game screen M, its 176x208
 * buffer and its thread; FW then hands M the main menu's commands and the host's pause.
 */
public class FW extends MIDlet implements CommandListener
{
	public static FW fw; //Running MIDlet
	public static Displayable CD; //What M last made current
	public static List L; //Main Menu
	public static Command LC; //Last command of the menu, cleared by M
	public static int MP; //Paused by the host

	public void startApp( )
	{
		// Every start clears the host's pause, including a resume after pauseApp; only the first
		// start builds the game.
		MP = 0;
		// The host calls startApp again on resume, so fw keeps M, its buffer and its thread to one
		// each.
		if( fw == null )
		{
			fw = this;
			M.T = new M( );
			M.I = Image.createImage( 176, 208 );
			M.G = M.I.getGraphics( );
			Display.getDisplay( this ).setCurrent( M.T );
			new Thread( M.T ).start( );
		}
	}
	/**
	 * -1 marks paused; the next startApp sets it back to 0.
	 */
	public void pauseApp( ) { MP = -1; }
	public void destroyApp( boolean unconditional ) { notifyDestroyed( ); }
	/**
	 * A key let go while the menu was showing is never released on M, so a chosen entry starts
	 * with no key held.
	 */
	public void commandAction( Command c, Displayable d ) { LC = c; M.KP = 0; }
}
