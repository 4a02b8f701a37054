/*
 * Performs the same reduction as the other Object states: the shifted value is wrapped by
 * getFactory().is(...) and fed to the previous state's visitAtomicExpressionOfAny. The unchanged
 * lookahead is then sent on to the state that call returns. Its lookahead set is narrower than
 * StateObject4's. Only a closing parenthesis, Or, And, the arithmetic operators, the % token and
 * Dot trigger the reduction. Comparison, Is, Not, In and Tilda have no override here.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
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
 * Node is the shifted Object value; prev is the state that created this one, and it must accept
 * visitAtomicExpressionOfAny for the reduction to proceed.
 */
public class StateObject61 extends StackState<Object, State> {

  public StateObject61(
      OrderRules factory,
      Object node,
      State prev
  ) {
    super(factory, node, prev);
  }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Example: on RPar the value v becomes is(v), prev's goto picks the next state, and
        // visitRPar is called on that state rather than on this one.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The % operator is matched as a plain Token through @Named("%") and follows the same
        // reduce-then-redispatch path.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns a single element, the Object node.
     */
    public List<Object> stack() {
        // The single element is this state's own value; the prev chain is not included.
        return Arrays.asList(getNode());
    }

}
