import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// L'arbre est joint par lanceur ; ses pixels sont lus sur le Graphics où paint dessine.
public class arbreTest {
	arbre a;
	Frame f;

	@Before
	public void joint(){
		a=new arbre();
		f=lanceur.fenetre(a);
	}
	@After
	public void ferme(){
		f.dispose();
	}
	// par la file d'AWT, comme dans le programme : un repaint() en attente ne dessine pas en même temps
	private BufferedImage dessin() throws Exception {
		BufferedImage im=new BufferedImage(800,600,BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> a.paint(im.getGraphics()));
		return im;
	}
	private void ok(String texte) throws Exception {
		a.tn.setText(texte);
		// Setting the text runs nothing, so the Ok action is delivered as the button would deliver
		// it.
		EventQueue.invokeAndWait(() -> a.actionPerformed(new ActionEvent(a.ok,ActionEvent.ACTION_PERFORMED,"Ok")));
	}
	private void deplace(int pas) throws Exception {
		// Scrollbar.setValue fires no AdjustmentEvent, so the event is sent by hand on the event
		// thread.
		a.sc.setValue(pas);
		EventQueue.invokeAndWait(() -> a.adjustmentValueChanged(new AdjustmentEvent(a.sc,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,pas)));
	}
	private static Color couleur(BufferedImage im,int x,int y){
		return new Color(im.getRGB(x,y));
	}

	@Test
	public void demarreAvecTroisEssais() throws Exception {
		BufferedImage im=dessin();
		// n=3 : les branches vont de (0,300) à x=800/3-20, la 1-p en bas, la p en haut
		assertEquals(Color.RED,couleur(im,246,450));
		assertEquals(Color.BLUE,couleur(im,246,150));
	}
	@Test
	public void okRedessineAvecNEssais() throws Exception {
		ok("5");
		assertEquals(5,a.n);
		dessin();
		// (1<<7)-4 is 124, that is 2^(n+2)-4 for n=5, read after one drawing.
		assertEquals((1<<7)-4,a.index);
		// Non-numeric text and zero leave n unchanged and put its value back in the field.
		ok("abc");
		assertEquals(5,a.n);
		assertEquals("5",a.tn.getText());
		ok("0");
		assertEquals(5,a.n);
		assertEquals("5",a.tn.getText());
		// Ok must bring the scrollbar back to 0.
		deplace(400);
		ok("5");
		assertEquals(0,a.sc.getValue());
		// n=5 : la première branche 1-p finit à (800/5-20,450) dans l'arbre, à (140,350) dans le treillis
		BufferedImage im=dessin();
		assertEquals(Color.RED,couleur(im,140,450));
		assertEquals(Color.WHITE,couleur(im,140,350));
	}
	@Test
	public void ascenseurMeneAuTreillis() throws Exception {
		dessin();
		deplace(400);
		BufferedImage im=dessin();
		// n=3 : la première branche 1-p finit à y=600*5/8 dans le treillis, et non plus à 450
		assertEquals(Color.RED,couleur(im,246,375));
		assertEquals(Color.WHITE,couleur(im,246,450));
	}
}
