/*
 * Draws an n-level binary probability tree whose branches are labelled p and 1-p, and animates it
 * into a lattice where endpoints with the same count of p-branches meet. The Ok button reads n,
 * resizes the position arrays and requests a plain tree paint. The scrollbar sets a step from 0 to
 * ndep, and each paint redraws everything into an off-screen image.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class arbre extends Applet implements ActionListener, AdjustmentListener{
	static final long serialVersionUID = 141111L;
	Image img;
	Graphics g;
	int wimg, himg;
	
	TextField tn;
	Button ok;
	Scrollbar sc;

	int n, ndep,pas;
	boolean deplace;
	/**
	 * posd and posf hold, for each branch end in drawing order, its y in the plain tree and its y
	 * in the merged lattice; index is the shared cursor into both.
	 */
	int posd[], posf[], index;
	
	public void init(){
		setFont(new Font("sans-serif", Font.BOLD, 12));
		setLayout(new BorderLayout());
		Panel p;
		
		add(p=new Panel(),BorderLayout.NORTH);
		p.setLayout(new GridLayout(1,3));
		n=3;
		p.add(tn=new TextField(4));
		tn.setText(Integer.toString(n));
		posd=new int[28];posf=new int[28];
		p.add(ok=new Button("Ok"));
		ok.addActionListener(this);
		ndep=400;
		p.add(sc=new Scrollbar(Scrollbar.HORIZONTAL,0,10,0,ndep+10));
		sc.addAdjustmentListener(this);
	}
	public String getAppletInfo() {
		return("arbre.java par A. Martin");
	}
	public void actionPerformed(ActionEvent e){
		if (e.getSource()==ok){
			int nn=n;
			try {n=Integer.parseInt(tn.getText());}
			catch (NumberFormatException ex){}
			if (n<=0) n=nn;
			tn.setText(Integer.toString(n));
			// Each of the 2^n-1 recursive calls stores four positions, so 4(2^n-1) are needed; for
			// n=3 that gives 28, the initial array size.
			nn=(1<<(n+2))-4;
			if (nn>posd.length) { posd=new int[nn];posf=new int[nn];}
			deplace=false;
			// Clearing deplace makes the next paint run trace, which refills posd and posf for the
			// new n before tracedep reads them.
			pas=0; sc.setValue(pas);
			repaint();
		}
	}
	public void adjustmentValueChanged(AdjustmentEvent ev){
		if (ev.getSource()==sc) {
			pas=sc.getValue(); deplace=true;
			repaint();
		}
	}
	private void efface(){
		g.setColor(Color.WHITE);
		g.fillRect(0,0,wimg,himg);
	}
	/**
	 * Skips the default background clear because paint covers the whole area with the buffered
	 * image.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	/**
	 * Each level moves wimg/n to the right and halves the vertical spread yy; it draws the red 1-p
	 * branch downward and then the blue p branch upward, recursing after each one.
	 */
	private void trace(int i,int j,int x,int y,int yy,Graphics g){
		if (i<n){
			g.setColor(Color.RED);
			g.drawLine(x,y,x+(wimg/n)-20,y+yy);
			// The lattice y depends only on depth and the p-count j; for n=3, i=0 and j=0 the
			// start goes to himg/2, the red end to 5himg/8 and the blue end to 3himg/8.
			posd[index]=y;posf[index++]=himg*(n+1+i-2*j)/((n+1)*2);
			posd[index]=y+yy;posf[index++]=himg*(n+2+i-2*j)/((n+1)*2);
			g.drawString(Integer.toString(j),x+(wimg/n)-10,y+yy);
			g.drawString("1-p",x+(wimg/(2*n))-10,y+(yy/2)-10);
			trace(i+1,j,x+wimg/n,y+yy,yy/2,g);
			g.setColor(Color.BLUE);
			g.drawLine(x,y,x+(wimg/n)-20,y-yy);
			posd[index]=y;posf[index++]=himg*(n+1+i-2*j)/((n+1)*2);
			posd[index]=y-yy;posf[index++]=himg*(n+i-2*j)/((n+1)*2);
			g.drawString(Integer.toString(j+1),x+(wimg/n)-10,y-yy);
			g.drawString("p",x+(wimg/(2*n))-10,y-(yy/2)-10);
			trace(i+1,j+1,x+wimg/n,y-yy,yy/2,g);
		}
	}
	/**
	 * Reads posd and posf in the same order trace wrote them, so it needs an earlier trace pass
	 * with the same n.
	 */
	private void tracedep(int i,int j,int x,int pas,Graphics g){
		if (i<n){
			// Linear interpolation: pas=0 gives the tree position and pas=ndep gives the lattice
			// position; at pas=200 it lands halfway between them.
			int y= posd[index]+(posf[index]-posd[index++])*pas/ndep;
			int yy=posd[index]+(posf[index]-posd[index++])*pas/ndep;
			g.setColor(Color.RED);
			g.drawLine(x,y,x+(wimg/n)-20,yy);
			g.drawString(Integer.toString(j),x+(wimg/n)-10,yy);
			g.drawString("1-p",x+(wimg/(2*n))-10,(y+yy)/2-10);
			tracedep(i+1,j,x+wimg/n,pas,g);
			y= posd[index]+(posf[index]-posd[index++])*pas/ndep;
			yy=posd[index]+(posf[index]-posd[index++])*pas/ndep;
			g.setColor(Color.BLUE);
			g.drawLine(x,y,x+(wimg/n)-20,yy);
			g.drawString(Integer.toString(j+1),x+(wimg/n)-10,yy);
			g.drawString("p",x+(wimg/(2*n))-10,(y+yy)/2-10);
			tracedep(i+1,j+1,x+wimg/n,pas,g);
		}
	}
	public void paint(Graphics gr) {
		int L=getWidth(),H=getHeight();
		if (img==null || L!=wimg || H!=himg) {
			wimg=L;himg=H;
			img=createImage(wimg,himg);
			g=img.getGraphics();
			// les trois variables globales wimg, himg et g sont initialisées
			// si la taille de l'applet a changé ou si c'est la premiere
			// invocation de paint
		}
		efface();
		g.setColor(Color.BLACK);
		index=0;
		if (deplace) tracedep(0,0,0,pas,g);
		else trace(0,0,0,himg/2,himg/4,g);
		gr.drawImage(img,0,0,this);
	}
}
