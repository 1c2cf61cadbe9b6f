// Tient la place de l'hôte de l'applet (le navigateur ou appletviewer) :
// crée l'arbre, lui donne 800 x 600 comme la balise applet, le met dans une fenêtre, appelle init() puis start().
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class lanceur {
	public static void main(String[] args){
		arbre a=new arbre();
		Frame f=fenetre(a);
		f.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				// A Frame does nothing on close by default, so the program would keep running.
				System.exit(0);
			}
		});
		f.setVisible(true);
		a.start();
	}
	// la fenêtre, pas encore montrée, où l'arbre est initialisé
	static Frame fenetre(arbre a){
		Frame f=new Frame(a.getAppletInfo());
		f.add(a);
		a.init();
		// Must come before pack(), which sizes the window from this preferred 800 x 600.
		a.setPreferredSize(new Dimension(800,600));
		f.pack();
		return f;
	}
}
