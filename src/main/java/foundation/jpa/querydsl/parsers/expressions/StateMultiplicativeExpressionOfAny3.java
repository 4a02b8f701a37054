/*
 * Holds a multiplicative expression on the parse stack and decides by the next symbol whether it
 * is complete. Comparison symbols, IS, NOT, IN, Tilda, a closing parenthesis, Or, And, Plus and
 * Minus finish it. The node is given to the previous state as an additive expression, and the
 * symbol is re-sent to the state returned. Star, Sl and the "%" token are shifted onto new states
 * that point back here. This state has no Comma handler, so a comma after the expression goes to
 * the inherited handler.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny3 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny3(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
	    // The symbol is not consumed by the reduction: for "p * q = r", "=" first turns "p * q"
	    // into an additive expression through prev, then the returned state handles "=".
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
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
	    // A closing parenthesis reduces the same way, letting the state that opened the
	    // parenthesis see a finished expression before the RPar.
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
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
	    // Plus and Minus reduce here instead of shifting, so "a * b + c" groups as (a * b) + c.
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}
	
    @Override
    public State visitStar(Star symbol) {
        // Shift: the new state records this one as predecessor, leaving the left operand on the
        // stack beneath Star.
        return new StateStar3(getFactory(), symbol, this);
    }

    @Override
	public State visitSl(Sl symbol) {
		// Sl is shifted exactly like Star, at the same precedence.
		return new StateSl3(getFactory(), symbol, this);
	}
	
    @Override
    public State visitToken$(@Named("%") Token symbol) {
        // The "%" token gets its own state, also linked back here.
        return new StateToken$3(getFactory(), symbol, this);
    }


    /**
     * Only the held node is on the stack for this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode()
        );
    }
}
