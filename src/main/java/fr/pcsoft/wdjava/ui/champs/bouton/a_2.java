package fr.pcsoft.wdjava.ui.champs.bouton;

/**
 * a ignores its drawable; b resets it, then notifies the owning e.
 */
class a_2 implements fr.pcsoft.wdjava.ui.j.b.b
{
	final e this$1;

	a_2(e buttonview)
	{
		this$1 = buttonview;
	}

	@Override
	public void a(fr.pcsoft.wdjava.ui.j.b.g animatedstatedrawable)
	{
	}

	@Override
	public void b(fr.pcsoft.wdjava.ui.j.b.g animatedstatedrawable)
	{
		animatedstatedrawable.a(false);
		animatedstatedrawable.a(null);
		e._access$1100(this$1);
	}
}
