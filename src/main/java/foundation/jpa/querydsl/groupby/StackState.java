package foundation.jpa.querydsl.groupby;

/**
 * A state that holds one symbol on the parse stack, with the state below it.
 */
public class StackState<N, P extends State> extends State
{
  /**
   * Both fields are final, so a state never changes and every state pushed on it can share it.
   */
  private final N node;
  private final P prev;

  public StackState(final GroupByFactory factory, final N node, final P prev)
  {
    super(factory);
    this.node = node;
    this.prev = prev;
  }

  public N getNode()
  {
    return this.node;
  }

  public P getPrev()
  {
    return this.prev;
  }
}
