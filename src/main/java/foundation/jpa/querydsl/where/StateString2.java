/*
 * Holds a freshly shifted string literal and reduces it when the next symbol arrives. Each visit
 * method wraps the string with the factory's is, hands the result to the state below through
 * visitObject, and then replays the same lookahead symbol on the state returned. Because the new
 * state is chained to prev, this string state is popped. Unlike StateString1 there is no End
 * handler but RPar is handled, so more input must follow the string before the input can end.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The prev is an arbitrary State; StateStar2.visitString is one place that pushes this state.
 */
public class StateString2 extends StackState<String, State> {
    public StateString2(QueryFactory factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For "a * 'x' = b" with this state above StateStar2: StateStar2.visitObject receives the
     * wrapped 'x' and pushes StateObject2, and Equal is then visited on StateObject2.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        // The order is required: the lookahead belongs to whatever state the Object goto produces,
        // not to this string state.
        return currentPrev.visitObject(getFactory().is(getNode())).visitEqual(symbol);

  }

  /**
   * Exceptions are not caught here; one thrown by visitObject or by the replayed visit goes
   * straight to the caller.
   */
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);

  }

  public State visitIs(Is symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitIs(symbol);

  }

  public State visitNot(Not symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitNot(symbol);

  }

  public State visitIn(In symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitIn(symbol);

  }

  public State visitTilda(Tilda symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitTilda(symbol);

  }

  public State visitGt(Gt symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitGt(symbol);

  }

  public State visitLt(Lt symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitLt(symbol);

  }

  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);

  }

  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);

  }

  /**
   * RPar takes the place of End in this state's lookahead set; it too is replayed only after the
   * string has been reduced.
   */
  public State visitRPar(RPar symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitRPar(symbol);

  }

  public State visitOr(Or symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitOr(symbol);

  }

  public State visitAnd(And symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitAnd(symbol);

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

  /**
   * The Dot is replayed on the state holding the wrapped string, so that state, not this one,
   * handles what follows the Dot.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {

        final State currentPrev = getPrev();
        return currentPrev.visitObject(getFactory().is(getNode())).visitDot(symbol);

  }

    /**
     * Only the string itself is on the stack for this state.
     */
    public List<Object> stack() {
        // Nothing from prev is listed; the stack view here is just the string.
        return Arrays.<Object>asList(getNode());
    }
}
