/*
 * Reduces a freshly shifted string literal when the next symbol arrives, in a context with a
 * narrow set of lookahead symbols: RPar, the arithmetic operators, the "%" token, Dot and Comma.
 * Each handler wraps the string with the factory's is, passes it to the state below through
 * visitObject, and replays the lookahead on the returned state, which drops this state from the
 * chain. Comparisons, logical operators and End have no handler here.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * StateStar6.visitString is one place that pushes this state, so the prev may be a StateStar6.
 */
public class StateString21 extends StackState<String, State> {
    public StateString21(QueryFactory factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The string is always reduced before the RPar is looked at, because the state built by
     * visitObject is the one that handles the RPar.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitRPar(symbol);

  }

  public State visitPlus(Plus symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitPlus(symbol);

  }

  public State visitMinus(Minus symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitMinus(symbol);

  }

  public State visitStar(Star symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitStar(symbol);

  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitSl(symbol);

  }

  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitToken(symbol);

  }

  public State visitDot(Dot symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitDot(symbol);

  }

  /**
   * For "a * 'x', b" with this state above StateStar6: StateStar6.visitObject receives the wrapped
   * 'x' and pushes StateObject21, and the Comma is then visited on that StateObject21.
   */
  public State visitComma(Comma symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitComma(symbol);

  }

    /**
     * Only the string itself is on the stack for this state.
     */
    public List<Object> stack() {
        // The list holds only the string; nothing from prev is included.
        return Arrays.<Object>asList(getNode());
    }
}
