/*
 * Parser state for a single value that reduces on a closing parenthesis, Or, And, the arithmetic
 * operators and the token named "%"; unlike StateObject1 it overrides neither the comparison
 * operators nor End. Each of these lookaheads makes the factory's is method wrap the value. The
 * result goes to the previous state's visitAtomicExpression, and the lookahead is replayed on the
 * state returned. Dot is the one shift, pushing StateDot5 with this state as prev.
 */
package foundation.jpa.querydsl.where;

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

public class StateObject25 extends StackState<Object, State> {

    public StateObject25(QueryFactory factory, Object o, State prev) {
        super(factory, o, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And also reduce straight away, so the value becomes an atomic expression before
        // any logical operator is applied to it.
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // This state stays underneath StateDot5, keeping the value on the stack while the dotted
        // part is read.
        return new StateDot5(getFactory(), symbol, this);
    }

    @Override
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
