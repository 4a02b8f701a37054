package foundation.jpa.querydsl.group;

/**
 * A state that holds one symbol or reduced value on the parse stack, with the state below it.
 */
public class StackState<N, P extends State> extends State
{
	/**
	 * Both fields are final: each push creates a new state, and popping just follows prev.
	 */
	private final N node;
	private final P prev;

	public StackState(GroupFactory f, N node, P prev)
	{
		super(f);
		this.node = node;
		this.prev = prev;
	}

	public N getNode()
	{
		return node;
	}

	public P getPrev()
	{
		return prev;
	}
}
