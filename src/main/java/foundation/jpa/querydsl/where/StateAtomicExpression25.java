/*
 * Parser state holding an atomic expression where the lookahead may be a closing parenthesis, an
 * or/and symbol, an arithmetic symbol or the % token; comparison symbols, commas and end of input
 * are not among its overrides. On each accepted symbol it reduces the atom via the factory's is2.
 * It feeds the resulting unary expression to the previous state's visitUnaryExpression and
 * forwards the unchanged lookahead to the state that comes back.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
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

public class StateAtomicExpression25 extends StackState<Expression, State> {
    public StateAtomicExpression25(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitRPar(symbol);
    }

    /**
     * Or and And lookaheads reduce the atom without consuming the logical symbol, so the operator
     * is seen again only after its left operand is complete.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitToken(symbol);
    }

    /**
     * Returns the single value this frame holds, the atomic expression, for inspection of the
     * parse stack.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)
            getNode()
        );
    }
}
