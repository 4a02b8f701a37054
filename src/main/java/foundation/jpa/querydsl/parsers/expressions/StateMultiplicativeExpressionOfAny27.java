/*
 * Keeps one multiplicative expression on the parse stack and chooses reduce or shift by the next
 * symbol. Comparison symbols, IS, NOT, IN, Tilda, Then, Or, And, Plus and Minus all end the
 * expression. The node is passed to the previous state as an additive expression, and the symbol
 * is replayed on the state that comes back. Star, Sl and the "%" token are shifted onto new states
 * linked back to this one, so they extend the current product first. This state has no
 * closing-parenthesis handler but reduces on Then.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny27 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny27(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
	    // The reduction does not consume the symbol: for "x = 1" with x held here, prev turns x
	    // into an additive expression and only the state it returns receives "=".
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitEqual(symbol);
	}

    @Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitExclEqual(symbol);
	}

    @Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitIs(symbol);
	}

    @Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitNot(symbol);
	}

    @Override
	public State visitIn(In symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitIn(symbol);
	}

    @Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitTilda(symbol);
	}

    @Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitGt(symbol);
	}

    @Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitLt(symbol);
	}

    @Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitGtEqual(symbol);
	}

    @Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitLtEqual(symbol);
	}

    @Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
	    // Then is one of the enders here, so an expression right before it is closed through the
	    // same reduce-and-replay path.
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitThen(symbol);
	}

    @Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}

    @Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}

    @Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}

    @Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
	    // Minus reduces rather than shifts, which leaves "a * b - c" grouped as (a * b) - c.
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}
	
    @Override
    public State visitStar(Star symbol) {
        // A Star after the held node continues a product; the new state keeps this one as
        // predecessor so the left operand stays on the stack.
        return new StateStar8(getFactory(), symbol, this);
    }

    @Override
	public State visitSl(Sl symbol) {
		return new StateSl8(getFactory(), symbol, this);
	}
	
    @Override
    public State visitToken$(@Named("%") Token symbol) {
        // The "%" token is shifted the same way as Star and Sl, so it binds just as tightly.
        return new StateToken$8(getFactory(), symbol, this);
    }


    /**
     * Exposes the stack contents this state holds, which is only the node.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode()
        );
    }
}
