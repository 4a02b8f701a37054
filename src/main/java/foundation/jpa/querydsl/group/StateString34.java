/*
 * Reduces a String literal in a narrow context where only RPar, Dot or Comma may follow. For each
 * of these, the factory's is method converts the literal, the predecessor takes it via
 * visitObject, and the token is replayed on the resulting state. No arithmetic or End lookahead is
 * overridden here.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString34 extends StackState<String, State> {
  public StateString34(GroupFactory factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitRPar(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitComma(symbol);
  }

  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
